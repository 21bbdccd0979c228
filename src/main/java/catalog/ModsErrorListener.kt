/*
 * Turns any Volley failure into the loading_error message on the catalog view; the error's details
 * are not used.
 */
package catalog

import com.android.volley.Response
import com.android.volley.VolleyError
import io.craftium.zombie.apocalypse.R

class ModsErrorListener(private val presenter: CatalogPresenter) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        presenter.view.showMessage(presenter.view.requireAppContext().getString(R.string.loading_error))
    }
}
