package app.splash

import app.ads.AdManager
import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

/**
 * Handles the splash's app-open load result: shows the ad when it loaded, otherwise tries an
 * interstitial.
 */
class SplashAppOpenLoadCallback(private val fragment: SplashFragment): Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        // The result can arrive after detach, when requireActivity would throw. False loads an
        // interstitial instead.
        if (!fragment.isAdded) return
        if(!result){
            SplashFragment.loadInterstitialAd(fragment)
        }else{
            AdManager.showAppOpenAd(fragment.requireActivity(), SplashAdCallback(fragment))
        }
    }
}
