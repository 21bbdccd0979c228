// Stand-in for the Google Mobile Ads SDK (not served here): its errors and requests under the
// obfuscated names the app uses, and the switch that decides how loads answer.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** An ad error. */
open class a_2

/** An ad request. */
class b_2

/** A load error. */
class e_2 : a_2()

object AdsStandIn {
    /** No-fill switch, set only by tests: every load then answers with a load error. */
    @JvmField
    var noFill = false

    /** Answers a load on the main thread: an ad, or a load error when there is no fill. */
    fun load(onAd: () -> Unit, onError: (e_2) -> Unit) {
        Handler(Looper.getMainLooper()).post { if (noFill) onError(e_2()) else onAd() }
    }

    /** A show reports shown at once and dismissed on the main thread after it. */
    fun show(callback: n2.h_2?) {
        callback ?: return
        callback.c()
        Handler(Looper.getMainLooper()).post { callback.a() }
    }
}
