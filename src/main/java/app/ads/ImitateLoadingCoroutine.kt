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
            // The loop ends at the first value of 100 or more; step percents of 1 and 2 end on
            // 100 exactly.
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
