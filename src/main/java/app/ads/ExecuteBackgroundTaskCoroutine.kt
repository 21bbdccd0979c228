package app.ads

import kotlinx.coroutines.withContext
import u7.k_2

suspend fun executeBackgroundTask(
    block: suspend () -> Unit,
    onCompletion: () -> Unit
) {
    block()

    // onCompletion runs in the k_2.a context only after block has returned.
    withContext(k_2.a) {
        onCompletion()
    }
}
