// Stand-in for the banner view of the ads SDK (not served here).
package banner

import android.content.Context

class BannerAdView(context: Context) : n2.g_2(context)
