/*
 * Ignores the Boolean it receives; showAppOpenAd passes it to loadAppOpenAd.
 */
package app.ads

object IgnoreBooleanResult : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) = Unit
}
