/*
 * Handles the result of showing the app-open ad: true finishes the splash through onTimerFinished,
 * false loads an interstitial handled by SplashLoadCallback.
 */
package app.splash

import app.ads.AdManager
import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

class SplashAdCallback(private val fragment: SplashFragment): Function1<Boolean, Unit> {

    override fun invoke(load: Boolean) {
        if(load){
            SplashFragment.onTimerFinished(fragment)
        }else{
            AdManager.loadInterstitialAd(fragment.requireContext(), SplashLoadCallback(fragment))
        }
    }
}
