// Stand-in for the Google Mobile Ads SDK (not served here): its null check.
package com.google.android.gms.common.internal

object h_2 {
    fun <T> f(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())
}
