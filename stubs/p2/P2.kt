// Stand-in for the Google Mobile Ads SDK (not served here): the app open ad and its load
// callback under the obfuscated names the app uses.
package p2

import android.app.Activity
import com.google.android.gms.ads.AdsStandIn

/** An app open ad. */
open class a_2 {
    private var callback: n2.h_2? = null

    fun a(callback: n2.h_2) {
        this.callback = callback
    }

    fun b(activity: Activity) = AdsStandIn.show(callback)

    /** App open load callback: a failed, b loaded. */
    abstract class a_3 {
        abstract fun a(adError: com.google.android.gms.ads.e_2)

        abstract fun b(ad: Any)
    }
}
