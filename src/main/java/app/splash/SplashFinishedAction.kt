/*
 * Records that splash data is ready and navigates to the catalog only when timerDone is already
 * set; otherwise it just leaves dataReady true.
 */
package app.splash

import androidx.navigation.fragment.findNavController
import dev.telnetix.beachlorn.ui.screen.splash.SplashFragment
import io.craftium.zombie.apocalypse.R

class SplashFinishedAction(private val fragment: SplashFragment): Function0<Unit> {

    override fun invoke() {
        fragment.dataReady = true
        if (fragment.timerDone) {
            fragment.findNavController().navigate(R.id.action_splashFragment_to_catalogFragment)
        }
    }
}
