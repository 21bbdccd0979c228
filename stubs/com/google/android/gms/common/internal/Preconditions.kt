// Stand-in for the Google Play services library (not served here): its null check.
package com.google.android.gms.common.internal

object Preconditions {
    fun <T> checkNotNull(reference: T?, errorMessage: Any): T =
        reference ?: throw NullPointerException(errorMessage.toString())
}
