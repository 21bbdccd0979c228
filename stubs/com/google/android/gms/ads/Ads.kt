// Stand-in for the Google Mobile Ads SDK (not served here): its errors, request, ad size, banner
// view, callbacks, and the switch that decides how loads answer.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import r3.fg

/** An ad error. */
open class AdError

/** An ad request. */
class b_2

/** A load error. */
class LoadAdError : AdError()

/** An ad request, built from its builder. */
class AdRequest(builder: Builder) {
    @JvmField
    val a = fg()

    class Builder {
        fun build() = AdRequest(this)
    }
}

/** An ad size in dp. */
class AdSize(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var isAnchoredAdaptive = false

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val INVALID = AdSize(0, 0)
    }
}

/** A banner view: a load gives it the size it was set to. */
open class BaseAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {
        AdsStandIn.load({
            // With no size this stub skips the load silently; the real SDK throws
            // IllegalStateException when the size or unit id is unset.
            val size = adSize ?: return@load
            val density = resources.displayMetrics.density
            layoutParams = layoutParams.apply {
                width = Math.round(size.width * density)
                height = Math.round(size.height * density)
            }
        }, {})
    }
}

abstract class FullScreenContentCallback {
    abstract fun onAdDismissedFullScreenContent()

    abstract fun onAdFailedToShowFullScreenContent(adError: AdError)

    abstract fun onAdShowedFullScreenContent()
}

abstract class AdLoadCallback<AdT> {
    abstract fun onAdLoaded(ad: AdT)

    abstract fun onAdFailedToLoad(adError: LoadAdError)
}

object AdsStandIn {
    /** No-fill switch, set only by tests: every load then answers with a load error. */
    @JvmField
    var noFill = false

    /** Answers a load on the main thread: an ad, or a load error when there is no fill. */
    fun load(onAd: () -> Unit, onError: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post { if (noFill) onError(LoadAdError()) else onAd() }
    }

    /** A show reports shown at once and dismissed on the main thread after it. */
    fun show(callback: FullScreenContentCallback?) {
        callback ?: return
        callback.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post { callback.onAdDismissedFullScreenContent() }
    }
}
