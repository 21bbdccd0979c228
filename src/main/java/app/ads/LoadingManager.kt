/*
 * Drives a simulated loading bar. startLoading resets the shared progress counter, cancels the
 * previous run's job and launches imitateLoadingProcess on a fresh SupervisorJob. That coroutine
 * raises progress in fixed steps and reports through the callbacks.
 */
package app.ads

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object LoadingManager {
    private val delayRange = LongRange(4500, 6500L)
    private val stepRange = IntRange(35, 70)
    private val progressRange = IntRange(1, 99)

    var progress = 0

    var scope: CompletableJob = SupervisorJob()

    fun startLoading(
        onStart: () -> Unit = {},
        onProgress: (Int) -> Unit = {},
        onFinished: () -> Unit = {},
        durationMs: Long = delayRange.random(),
        step: Int = stepRange.random()
    ) {
        // Only a step count within the accepted range starts a loading run
        if (step in progressRange) {
            onStart()

            progress = 0
            // A fresh scope per run; the earlier run is cancelled first.
            scope.cancel()
            scope = SupervisorJob()

            // Both divisions are integer: durationMs 5000 and step 40 give 125 ms and 2 percent
            // per step, so 50 steps reach 100.
            val delayPerStep = durationMs.div(step)
            val stepPercent = 100.div(step)

            CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.Default) {
                imitateLoadingProcess(delayPerStep, stepPercent, onProgress, onFinished)
            }
        }
    }
}
