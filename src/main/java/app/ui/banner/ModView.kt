/*
 * Screen contract used by ModPresenter and the mod actions; it also extends ContextProvider and
 * NavControllerProvider.
 */
package app.ui.banner

import app.host.ContextProvider
import app.host.NavControllerProvider
import app.model.ModItem

interface ModView: ContextProvider, NavControllerProvider{

    fun showModInfo(mod: ModItem)

    fun showLoaded()

    fun showError(message: String)

    fun setProgress(progress: Int)

    fun showCheckResult()

    fun showInstallResult()

}
