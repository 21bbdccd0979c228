/*
 * Keeps at most one interstitial and one app open ad in shared fields, loading each on demand.
 * Each show method installs a callback that clears the used ad, uses fullScreenShowing to block
 * overlapping shows, and loads a new ad after dismissal. An app open ad stays usable for four
 * hours after it loads.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.ka
import com.google.android.gms.internal.ads.r5_2
import com.startapp.sdk.adsbase.StartAppAd
import io.craftium.zombie.apocalypse.R
import java.util.Date
import java.util.Objects
import r3.fg
import r3.lb0
import r3.lc
import r3.lf
import r3.mf
import r3.rf
import r3.uf
import r3.wf
import v2.k0_2

object AdManager {
    var interstitialAd: InterstitialAd? = null
    var appOpenAd: AppOpenAd? = null

    /**
     * Epoch milliseconds of the last successful app open load; reset to 0 when a load fails.
     */
    private var appOpenLoadTime: Long = 0
    /**
     * Flipped by each toggleInterstitialShow call; an ad is shown only on calls that set it to
     * true.
     */
    var showRequested = false
    /**
     * Set when an ad reports it is on screen and cleared on dismissal or after a StartApp show;
     * while true, both show methods return early.
     */
    var fullScreenShowing = false

    @JvmField
    val adRequest = AdRequest.Builder().build()

    fun isAppOpenAdAvailable(): Boolean {
        // Four hours is 14,400,000 ms: an ad loaded at time T is available until just before T +
        // 14,400,000, after which a new load is needed.
        return appOpenAd != null && Date().time - appOpenLoadTime < 1000 * 60 * 60 * 4
    }

    fun loadInterstitialAd(context: Context, adLoaded: (Boolean) -> Unit) {
        // A cached ad is reported as loaded at once, without a new request.
        if (interstitialAd != null) {
            adLoaded(true)
            return
        }

        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    adLoaded(false)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    adLoaded(true)
                }
            },
        )
    }

    fun loadAppOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        if (isAppOpenAdAvailable()) {
            adLoaded(true)
            return
        }

        val adUnitId = context.getString(R.string.open_ad_unit_id)
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                appOpenAd = null
                appOpenLoadTime = 0
                adLoaded(false)
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                appOpenLoadTime = Date().time
                adLoaded(true)
            }
        }

        // Sends the app open ad load request directly through the ads SDK.
        Preconditions.checkNotNull(context, "Context cannot be null.")
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.")
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.")
        val requestData: fg = adRequest.a
        val adapterCreator = ka()
        val requestParcelFactory = lf.a
        // A RemoteException from any call in this block is logged and loadCallback is never
        // invoked, so adLoaded receives no result.
        try {
            val adSize = mf.g()
            val clientApi: lb0 = wf.f.b
            Objects.requireNonNull(clientApi)
            val adLoader = uf(clientApi, context, adSize, adUnitId, adapterCreator, 1).d(context, false) as r5_2?
            val orientation = rf(1)
            // When the cast yields null, no request is sent and adLoaded is not called.
            if (adLoader != null) {
                adLoader.l2(orientation)
                adLoader.r3(lc(loadCallback, adUnitId))
                adLoader.l1(requestParcelFactory.a(context, requestData))
            }
        } catch (e: RemoteException) {
            k0_2.l("#007 Could not call remote method.", e)
        }
    }

    fun showInterstitialAd(activity: Activity, onDismissed: (Boolean) -> Unit) {
        // While another ad is on screen the call returns without invoking onDismissed.
        if (fullScreenShowing)
            return

        // With no ad cached, a load starts and false is reported at once; the ad it brings is
        // shown only on a later call.
        if (interstitialAd == null) {
            loadInterstitialAd(activity, IgnoreBooleanCallback)
            onDismissed(false)
            return
        }

        interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the used ad before reloading makes loadInterstitialAd request a new one
                // instead of returning the cached one.
                interstitialAd = null
                fullScreenShowing = false

                loadInterstitialAd(activity, IgnoreBooleanCallback)
                onDismissed(true)
            }

            // A show failure drops the ad, so the next show call requests a fresh one.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                onDismissed(false)
            }

            override fun onAdShowedFullScreenContent() {
                fullScreenShowing = true
            }
        }

        interstitialAd!!.show(activity)
    }

    fun toggleInterstitialShow(activity: Activity) {
        // Example: starting from false, the first call shows an ad, the second shows nothing, and
        // the third shows again.
        showRequested = !showRequested

        if (showRequested) {
            showInterstitialAd(activity) { shown ->
                if (!shown)
                    // Reached when no interstitial was cached or it failed to show; a call blocked
                    // by fullScreenShowing never gets here.
                    showStartAppAd(activity)
            }
        }
    }

    fun showAppOpenAd(activity: Activity, onDismissed: (Boolean) -> Unit) {
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAppOpenAdAvailable()) {
            onDismissed(false)
            loadAppOpenAd(activity, IgnoreBooleanResult)
            return
        }
        if (fullScreenShowing)
            return

        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing appOpenAd first makes isAppOpenAdAvailable false, so the reload below
                // fetches a new ad.
                appOpenAd = null
                fullScreenShowing = false

                loadAppOpenAd(activity, IgnoreBooleanResult)
                onDismissed(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                onDismissed(false)
            }

            override fun onAdShowedFullScreenContent() {
                fullScreenShowing = true
            }
        }

        appOpenAd!!.show(activity)
    }

    fun showStartAppAd(context: Context) {
        StartAppAd.showAd(context)
        fullScreenShowing = false
    }
}
