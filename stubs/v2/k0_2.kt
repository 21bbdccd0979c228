// Stand-in for the Google Mobile Ads SDK (not served here): its logger.
package v2

import android.util.Log

object k0_2 {
    fun l(message: String, error: Throwable) {
        Log.w("Ads", message, error)
    }
}
