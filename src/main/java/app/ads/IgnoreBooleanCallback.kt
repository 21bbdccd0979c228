/*
 * A (Boolean) -> Unit that discards its argument, passed to loadInterstitialAd.
 */
package app.ads

object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) = Unit
}
