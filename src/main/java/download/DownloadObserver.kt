package download

import androidx.lifecycle.Observer
import app.ads.ModManager
import dev.telnetix.beachlorn.ui.screen.mod.ModFragment

/**
 * Starts the download of the file picked in the files dialog once the flag comes back true.
 */
class DownloadObserver(private val fragment: ModFragment) : Observer<Boolean> {

    override fun onChanged(picked: Boolean) {
        val file = ModManager.currentModInfo
        // Downloads only when the flag is true and a file was picked.
        if (picked && file != null) {
            fragment.presenter.downloadMod(file)
        }
    }
}
