/*
 * A no-argument action that finishes the splash by calling onTimerFinished.
 */
package app.splash

import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

class SplashNavigateAction(private val fragment: SplashFragment): Function0<Unit> {

    override fun invoke() {
        SplashFragment.onTimerFinished(fragment)
    }
}
