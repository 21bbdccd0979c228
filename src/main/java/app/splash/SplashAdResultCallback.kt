/*
 * Receives the interstitial's show result; if it was not shown, showStartAppAd runs first, and
 * either way onTimerFinished then ends the splash.
 */
package app.splash

import app.ads.AdManager
import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

class SplashAdResultCallback(private val fragment: SplashFragment): Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (!show) {
            AdManager.showStartAppAd(fragment.requireContext())
        }
        SplashFragment.onTimerFinished(fragment)
    }
}
