package catalog

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * The catalog is the first screen after the splash, so back there closes the app.
 */
class BackPressedCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Finishes the host activity rather than popping the navigation back stack.
        fragment.requireActivity().finish()
    }
}
