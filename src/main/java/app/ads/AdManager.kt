package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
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
    var interstitialAd: w2.a_2? = null
    var appOpenAd: p2.a_2? = null

    private var appOpenLoadTime: Long = 0
    var showRequested = false
    var fullScreenShowing = false

    @JvmField
    val adRequest = n2.d_2(n2.d_2.a_2())

    fun isAppOpenAdAvailable(): Boolean {
        // An app open ad counts as available only for four hours after it loaded (1000 * 60 * 60 *
        // 4 = 14,400,000 ms).
        return appOpenAd != null && Date().time - appOpenLoadTime < 1000 * 60 * 60 * 4
    }

    fun loadInterstitialAd(context: Context, adLoaded: (Boolean) -> Unit) {
        // A cached interstitial is reused and reported as loaded; no second request is made.
        if (interstitialAd != null) {
            adLoaded(true)
            return
        }

        w2.a_2.a(
            context,
            context.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : w2.b_2() {
                override fun a(adError: com.google.android.gms.ads.e_2) {
                    // Clearing on failure lets the next load or show call request a fresh ad.
                    interstitialAd = null
                    adLoaded(false)
                }

                override fun b(ad: Any) {
                    interstitialAd = ad as w2.a_2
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
        val request = adRequest
        val loadCallback = object : p2.a_2.a_3() {
            override fun a(adError: com.google.android.gms.ads.e_2) {
                appOpenAd = null
                // Resetting the load time keeps the four-hour check from treating a failed load as
                // fresh.
                appOpenLoadTime = 0
                adLoaded(false)
            }

            override fun b(ad: Any) {
                appOpenAd = ad as p2.a_2
                appOpenLoadTime = Date().time
                adLoaded(true)
            }
        }

        // Sends the app open ad load request directly through the ads SDK.
        com.google.android.gms.common.internal.h_2.f(context, "Context cannot be null.")
        com.google.android.gms.common.internal.h_2.f(adUnitId, "adUnitId cannot be null.")
        com.google.android.gms.common.internal.h_2.f(request, "AdRequest cannot be null.")
        val requestData: fg = request.a
        val adapterCreator = ka()
        val requestParcelFactory = lf.a
        try {
            val adSize = mf.g()
            val clientApi: lb0 = wf.f.b
            Objects.requireNonNull(clientApi)
            val adLoader = uf(clientApi, context, adSize, adUnitId, adapterCreator, 1).d(context, false) as r5_2?
            val orientation = rf(1)
            // When no loader is returned, the load callback never fires, so adLoaded is not
            // called.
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
        // A full-screen ad already on screen blocks this call, and onDismissed is not invoked.
        if (fullScreenShowing)
            return

        // With nothing cached, a load starts for next time and the caller is told at once that
        // nothing was shown.
        if (interstitialAd == null) {
            loadInterstitialAd(activity, IgnoreBooleanCallback)
            onDismissed(false)
            return
        }

        interstitialAd!!.b(object : n2.h_2() {
            override fun a() {
                // The shown ad is dropped and the next one preloaded, since an interstitial is
                // shown once.
                interstitialAd = null
                fullScreenShowing = false

                loadInterstitialAd(activity, IgnoreBooleanCallback)
                onDismissed(true)
            }

            // A show failure drops the ad, so the next show call requests a fresh one.
            override fun b(adError: com.google.android.gms.ads.a_2) {
                interstitialAd = null
                onDismissed(false)
            }

            override fun c() {
                fullScreenShowing = true
            }
        })

        interstitialAd!!.d(activity)
    }

    fun toggleInterstitialShow(activity: Activity) {
        // Every second call shows an ad; the calls between only flip the flag back.
        showRequested = !showRequested

        if (showRequested) {
            showInterstitialAd(activity) { shown ->
                if (!shown)
                    // Falls back to a StartApp ad when no interstitial could be shown.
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
        // This check comes after the availability check, so an unavailable ad still gets
        // onDismissed(false) even while another ad is on screen.
        if (fullScreenShowing)
            return

        appOpenAd!!.a(object : n2.h_2() {
            override fun a() {
                appOpenAd = null
                fullScreenShowing = false

                loadAppOpenAd(activity, IgnoreBooleanResult)
                onDismissed(true)
            }

            override fun b(adError: com.google.android.gms.ads.a_2) {
                appOpenAd = null
                onDismissed(false)
            }

            override fun c() {
                fullScreenShowing = true
            }
        })

        appOpenAd!!.b(activity)
    }

    fun showStartAppAd(context: Context) {
        StartAppAd.showAd(context)
        // The flag is cleared right after the call, without waiting for the StartApp ad to close.
        fullScreenShowing = false
    }
}
