// Stand-in for the banner view of the ads SDK (not served here).
package banner

import android.content.Context
import com.google.android.gms.ads.BaseAdView

class BannerAdView(context: Context) : BaseAdView(context)
