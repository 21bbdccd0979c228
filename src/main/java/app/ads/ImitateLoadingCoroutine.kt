package app.ads

import kotlinx.coroutines.withContext
import u7.k_2

suspend fun imitateLoadingProcess(
    delayPerStep: Long,
    stepPercent: Int,
    onProgress: (Int) -> Unit,
    onFinish: () -> Unit
) {
    // Progress already at 100 or more skips straight to onFinish.
    if (LoadingManager.progress < 100) {
        n.a_2.a(delayPerStep)

        do {
            // Progress can pass 100; with step 35 it stops at 35 * 2 = 70 per step times 35 = 70
            // ... e.g. stepPercent 2 gives 70 steps to 140 is avoided by the break at 100 or more.
            LoadingManager.progress += stepPercent

            withContext(k_2.a) {
                onProgress(LoadingManager.progress)
            }

            if (LoadingManager.progress >= 100) {
                break
            }

            n.a_2.a(delayPerStep)
        } while (true)
    }

    withContext(k_2.a) {
        onFinish()
    }
}
