// Stand-in for the Google Mobile Ads SDK (not served here): the app open ad loader and the
// listener types, under the obfuscated names the app uses.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.appopen.AppOpenAd
import r3.fg
import r3.lc
import r3.rf

/** Adapter creator. */
class ka

/** Video controller. */
class x6_2

interface bd {
    fun A(value: Int)
}

interface eg {
    fun a(listener: Any?)
}

interface od {
    fun e(value: Int)
}

interface zj {
    fun a(listener: Any?)
}

/** App open ad loader: l1 loads and answers the callback given to r3. */
class r5_2 {
    private var orientation: rf? = null
    private var callback: lc? = null

    fun l2(orientation: rf) {
        this.orientation = orientation
    }

    fun r3(callback: lc) {
        this.callback = callback
    }

    fun l1(request: fg) {
        val loadCallback = callback?.a ?: return
        AdsStandIn.load({ loadCallback.onAdLoaded(AppOpenAd()) }, { loadCallback.onAdFailedToLoad(it) })
    }
}
