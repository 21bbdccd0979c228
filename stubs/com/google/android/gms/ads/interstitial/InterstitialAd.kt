// Stand-in for the Google Mobile Ads SDK (not served here): the interstitial ad and its load
// callback.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback

/** An interstitial ad. */
open class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    open fun show(activity: Activity) = AdsStandIn.show(fullScreenContentCallback)

    companion object {
        // The context, unit id and request are ignored here.
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            AdsStandIn.load({ callback.onAdLoaded(InterstitialAd()) }, { callback.onAdFailedToLoad(it) })
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
