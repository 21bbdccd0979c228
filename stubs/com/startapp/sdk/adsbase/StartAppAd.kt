// Stand-in for the StartApp SDK (not served here): an ad shows as a toast.
package com.startapp.sdk.adsbase

import android.content.Context
import android.widget.Toast

class StartAppAd {
    companion object {
        fun showAd(context: Context) {
            Toast.makeText(context, "StartApp ad", Toast.LENGTH_SHORT).show()
        }
    }
}
