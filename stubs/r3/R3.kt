// Stand-in for the Google Mobile Ads SDK (not served here): request data, client API, app open
// loader factory and listener types, under the obfuscated names the app uses.
package r3

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.ads.ka
import com.google.android.gms.internal.ads.r5_2

/** Request data. */
class fg

/** Client API. */
class lb0

/** Wraps the app open load callback for the loader. */
class lc(@JvmField val a: AppOpenAd.AppOpenAdLoadCallback, val adUnitId: String)

/** Builds the request parcel from the request data. */
class lf {
    fun a(context: Context, data: fg): fg = data

    companion object {
        @JvmField
        val a = lf()
    }
}

/** App open ad size. */
class mf {
    companion object {
        fun g() = mf()
    }
}

/** Orientation. */
class rf(val orientation: Int)

/** Creates the app open ad loader. */
class uf(api: lb0, context: Context, size: mf, adUnitId: String, creator: ka, format: Int) {
    fun d(context: Context, remote: Boolean): Any? = r5_2()
}

class wf(@JvmField val b: lb0) {
    companion object {
        @JvmField
        val f = wf(lb0())
    }
}

interface j20 {
    fun a(listener: Any?)
}

interface xj0 {
    fun X2(value: Int)
}
