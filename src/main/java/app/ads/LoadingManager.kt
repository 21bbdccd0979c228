package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s7.h0_2
import s7.p_2
import u7.k_2

object LoadingManager {
    /**
     * Total duration of a loading run, in milliseconds.
     */
    private val delayRange = o7.f_2(4500, 6500L)
    private val stepRange = o7.c_2(35, 70)
    private val progressRange = o7.c_2(1, 99)

    var progress = 0

    var scope: p_2 = s.b_2.a(null, 1, null)

    fun startLoading(
        delay: Long = delayRange.random(),
        step: Int = stepRange.random(),
        onStart: () -> Unit = {},
        onProgress: (Int) -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        // Only a step count within the accepted range starts a loading run
        if (step in progressRange) {
            onStart()

            progress = 0
            // A fresh scope per run; earlier runs keep their own scope and are not cancelled here.
            scope = s.b_2.a(null, 1, null)

            val delayPerStep = delay.div(step)
            // Integer division: 70 steps give 1 percent each, 35 steps give 2, so progress ends at
            // or just past 100.
            val stepPercent = 100.div(step)

            CoroutineScope(k_2.a + scope).launch(h0_2.c) {
                imitateLoadingProcess(delayPerStep, stepPercent, onProgress, onFinish)
            }
        }
    }
}
