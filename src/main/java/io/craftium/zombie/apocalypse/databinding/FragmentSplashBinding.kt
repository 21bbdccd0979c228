/*
 * Looks up the splash progress bar once, when the binding is created from a layout inflated with
 * no parent.
 */
package io.craftium.zombie.apocalypse.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import io.craftium.zombie.apocalypse.R

/**
 * View binding of fragment_splash.
 */
class FragmentSplashBinding(val root: View) {
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentSplashBinding(inflater.inflate(R.layout.fragment_splash, null, false))
    }
}
