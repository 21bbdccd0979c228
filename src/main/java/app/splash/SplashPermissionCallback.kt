package app.splash

import app.ads.AdManager
import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment

class SplashPermissionCallback(private val fragment: SplashFragment): Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        // The result can arrive after detach, when requireActivity would throw. False observes the
        // session instead of showing ads.
        if (!fragment.isAdded) return
        if(!result){
            SplashFragment.observeSession(fragment)
        }else{
            AdManager.showAppOpenAd(fragment.requireActivity(), SplashAdCallback(fragment))
        }
    }
}
