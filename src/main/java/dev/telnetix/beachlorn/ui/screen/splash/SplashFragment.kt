/*
 * Splash screen that starts three things in onViewCreated: a progress display, a background
 * timeout and an app-open ad load. The first two share one random duration. Moving to the catalog
 * screen needs both timerDone and dataReady. onDestroy cancels the background work.
 */
package dev.telnetix.beachlorn.ui.screen.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AdManager
import app.ads.CoroutineScopeHolder
import app.ads.LoadingManager
import app.splash.SplashAppOpenLoadCallback
import app.splash.SplashFinishedAction
import app.splash.SplashLoadCallback
import app.splash.SplashNavigateAction
import app.splash.SplashProgressCallback
import app.splash.SplashTimeoutCoroutine
import io.craftium.zombie.apocalypse.R
import io.craftium.zombie.apocalypse.databinding.FragmentSplashBinding
import kotlin.random.Random

class SplashFragment : Fragment() {

    companion object {
        const val REQUEST_NONE = 0

        // Splash duration picked at random between 4850 and 6090 ms
        private val splashDelay = (4850L..6090L).random(Random)

        /**
         * requireActivity throws if the fragment is not attached when this is called.
         */
        fun loadInterstitialAd(fragment: SplashFragment) {
            AdManager.loadInterstitialAd(
                context = fragment.requireActivity(),
                adLoaded = SplashLoadCallback(fragment = fragment)
            )
        }

        /**
         * If dataReady is still false, this only records timerDone and returns without navigating.
         */
        fun onTimerFinished(fragment: SplashFragment) {
            fragment.timerDone = true
            if (fragment.dataReady) {
                val navController = fragment.findNavController()
                navController.navigate(R.id.action_splashFragment_to_catalogFragment)
            }
        }
    }

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSplashBinding
    /**
     * These are per-instance navigation gates and both start false on each new fragment.
     */
    var timerDone = false
    var dataReady = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, if 5200 ms was drawn, the progress display and the timeout below both run
        // for 5200 ms.
        LoadingManager.startLoading(
            durationMs = splashDelay,
            onProgress = SplashProgressCallback(fragment = this),
            onFinished = SplashFinishedAction(fragment = this)
        )

        CoroutineScopeHolder.launchBackground(
            task = SplashTimeoutCoroutine(timeoutMs = splashDelay),
            onFinish = SplashNavigateAction(fragment = this)
        )

        AdManager.loadAppOpenAd(
            context = requireActivity(),
            adLoaded = SplashAppOpenLoadCallback(fragment = this)
        )
    }

    override fun onDestroy() {
        // The holder is cancelled before super.onDestroy. This pairs with the launchBackground
        // call in onViewCreated.
        CoroutineScopeHolder.cancel()
        super.onDestroy()
    }
}
