// Stand-in for the auto image slider library (not served here): a horizontal pager of the
// adapter's items.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SliderView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun setSliderAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
    }
}
