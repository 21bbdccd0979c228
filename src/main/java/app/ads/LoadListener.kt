package app.ads

/**
 * Receives the end of a load: onLoaded when it finished, onError when it failed.
 */
interface LoadListener {

    fun onLoaded()

    /**
     * The error wraps the Throwable that made the load fail.
     */
    fun onError(error: LoadError)
}
