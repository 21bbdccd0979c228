/*
 * Passes download outcomes to the view: success shows the loaded state; any error shows the
 * loading_error string and drops the error's details.
 */
package app.ui.banner

import app.ads.LoadError
import app.ads.LoadListener
import io.craftium.zombie.apocalypse.R

class ModLoadCallback(private val presenter: ModPresenter): LoadListener {

    override fun onLoaded() {
        presenter.view.showLoaded()
    }

    override fun onError(error: LoadError) {
        presenter.view.showError(presenter.view.fragmentContext.getString(R.string.loading_error))
    }
}
