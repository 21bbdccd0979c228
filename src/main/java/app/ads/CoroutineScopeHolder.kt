package app.ads

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

object CoroutineScopeHolder {
    /**
     * Shared scope held for the app; it can be replaced by assignment.
     */
    var scope: CompletableJob = SupervisorJob()

    /**
     * Runs the task in the background, then onFinish on the main thread, within the held scope.
     */
    fun launchBackground(task: suspend () -> Unit, onFinish: () -> Unit) {
        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.Default) {
            executeBackgroundTask(task, onFinish)
        }
    }

    /**
     * Cancels the running work; the scope itself stays usable for later launches.
     */
    fun cancel() = scope.cancelChildren()
}
