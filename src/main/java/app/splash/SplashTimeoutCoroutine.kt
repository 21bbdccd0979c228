package app.splash

import kotlinx.coroutines.delay

// Suspends for the ad loading timeout.
class SplashTimeoutCoroutine(private val timeoutMs: Long) : suspend () -> Unit {

    override suspend fun invoke() {
        // delay is cancellable, so cancelling the caller ends the wait early.
        delay(timeoutMs)
    }
}
