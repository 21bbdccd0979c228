/*
 * Looks up each view of the mod screen once, when the binding is created, and keeps it in a
 * property.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.smarteist.autoimageslider.SliderView
import io.craftium.zombie.apocalypse.R

/**
 * View binding of fragment_mod.
 */
class FragmentModBinding(val root: View) {
    /**
     * Each lookup runs in the constructor; an id missing from the layout makes findViewById return
     * null, and the non-null property fails right there.
     */
    val buttonBack: Button = root.findViewById(R.id.buttonBack)
    val textViewModTitle: TextView = root.findViewById(R.id.textViewModTitle)
    val sliderViewModPictures: SliderView = root.findViewById(R.id.sliderViewModPictures)
    val textViewModDescription: TextView = root.findViewById(R.id.textViewModDescription)
    val progressBarMod: ProgressBar = root.findViewById(R.id.progressBarMod)
    val textViewProgressStatus: TextView = root.findViewById(R.id.textViewProgressStatus)
    val buttonModInstall: Button = root.findViewById(R.id.buttonModInstall)
    val frameLayoutBanner: FrameLayout = root.findViewById(R.id.frameLayoutBanner)

    companion object {
        // Inflated with no parent and not attached, so root stands alone until something places
        // it.
        fun inflate(inflater: LayoutInflater) =
            FragmentModBinding(inflater.inflate(R.layout.fragment_mod, null, false))
    }
}
