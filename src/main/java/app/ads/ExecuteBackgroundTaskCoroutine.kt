package app.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun executeBackgroundTask(
    block: suspend () -> Unit,
    onCompletion: () -> Unit
) {
    block()

    // onCompletion runs in the Dispatchers.Main context only after block has returned.
    withContext(Dispatchers.Main) {
        onCompletion()
    }
}
