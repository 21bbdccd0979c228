// Stand-in for the Google Mobile Ads SDK (not served here): a listener type.
package u2

interface m_2 {
    fun X2(value: Int)
}
