package app.coroutine

import kotlin.coroutines.Continuation

/**
 * Base of the continuations: holds the completion that the result is handed on to.
 */
internal abstract class BaseContinuationImpl(
    val completion: Continuation<Any?>?
) : Continuation<Any?> {

    /**
     * Does nothing here; ContinuationImpl hands the intercepted continuation back.
     */
    protected open fun releaseIntercepted() {
    }
}
