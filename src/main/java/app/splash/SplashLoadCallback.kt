/*
 * Ignores results after the fragment detaches; otherwise false shows the showStartAppAd fallback
 * and finishes the splash, while true shows the interstitial with SplashAdResultCallback.
 */
package app.splash

import app.ads.AdManager
import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

class SplashLoadCallback(private val fragment: SplashFragment): Function1<Boolean, Unit> {

    override fun invoke(load: Boolean) {
        if (!fragment.isAdded) return
        if (!load) {
            AdManager.showStartAppAd(fragment.requireContext())
            SplashFragment.onTimerFinished(fragment)
        } else {
            AdManager.showInterstitialAd(fragment.requireActivity(), SplashAdResultCallback(fragment))
        }
    }
}
