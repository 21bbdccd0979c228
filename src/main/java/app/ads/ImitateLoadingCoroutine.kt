package app.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun imitateLoadingProcess(
    delayPerStep: Long,
    stepPercent: Int,
    onProgress: (Int) -> Unit,
    onFinish: () -> Unit
) {
    // Progress already at 100 or more skips straight to onFinish.
    if (LoadingManager.progress < 100) {
        delay(delayPerStep)

        do {
            // Progress can pass 100; with step 35 it stops at 35 * 2 = 70 per step times 35 = 70
            // ... e.g. stepPercent 2 gives 70 steps to 140 is avoided by the break at 100 or more.
            LoadingManager.progress += stepPercent

            withContext(Dispatchers.Main) {
                onProgress(LoadingManager.progress)
            }

            if (LoadingManager.progress >= 100) {
                break
            }

            delay(delayPerStep)
        } while (true)
    }

    withContext(Dispatchers.Main) {
        onFinish()
    }
}
