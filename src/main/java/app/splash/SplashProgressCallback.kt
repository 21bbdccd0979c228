/*
 * Copies each reported progress value unchanged into the splash screen's progress bar.
 */
package app.splash

import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

class SplashProgressCallback(private val fragment: SplashFragment): Function1<Int, Unit> {

    override fun invoke(progress: Int) {
        fragment.binding.progressBar.progress = progress
    }
}
