// Stand-in for the Google Mobile Ads SDK (not served here): ad request, ad size, banner view and
// full-screen callback under the obfuscated names the app uses.
package n2

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdsStandIn
import r3.fg

/** An ad request, built from its builder. */
class d_2(builder: a_2) {
    @JvmField
    val a = fg()

    class a_2
}

/** An ad size in dp. */
class e_2(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var d_4 = false

    companion object {
        @JvmField
        val i = e_2(320, 50)

        @JvmField
        val q = e_2(0, 0)
    }
}

/** A banner view: a load gives it the size it was set to. */
open class g_2(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: e_2? = null

    fun a(request: d_2) {
        AdsStandIn.load({
            val size = adSize ?: return@load
            val density = resources.displayMetrics.density
            layoutParams = layoutParams.apply {
                width = Math.round(size.width * density)
                height = Math.round(size.height * density)
            }
        }, {})
    }
}

/** Full-screen content callback: a dismissed, b failed to show, c shown. */
abstract class h_2 {
    abstract fun a()

    abstract fun b(adError: com.google.android.gms.ads.a_2)

    abstract fun c()
}
