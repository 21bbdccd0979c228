// Stand-in for the Google Mobile Ads SDK (not served here): the app open ad and its load callback.
package com.google.android.gms.ads.appopen

import android.app.Activity
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback

/** An app open ad. */
open class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The activity is ignored; no ad appears.
     */
    fun show(activity: Activity) = AdsStandIn.show(fullScreenContentCallback)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()
}
