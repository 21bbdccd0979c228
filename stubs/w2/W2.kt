// Stand-in for the Google Mobile Ads SDK (not served here): the interstitial ad and its load
// callback under the obfuscated names the app uses.
package w2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdsStandIn

/** An interstitial ad. */
open class a_2 {
    protected var callback: n2.h_2? = null

    fun b(callback: n2.h_2) {
        this.callback = callback
    }

    open fun d(activity: Activity) = AdsStandIn.show(callback)

    companion object {
        fun a(context: Context, adUnitId: String, request: n2.d_2, callback: b_2) =
            AdsStandIn.load({ callback.b(a_2()) }, { callback.a(it) })
    }
}

/** Interstitial load callback: a failed, b loaded. */
abstract class b_2 {
    abstract fun a(adError: com.google.android.gms.ads.e_2)

    abstract fun b(ad: Any)
}
