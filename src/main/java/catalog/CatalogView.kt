/*
 * What the catalog code needs from the screen: context, host activity and navigation, plus showing
 * mods or a message.
 */
package catalog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.model.ModItem

interface CatalogView {

    fun requireAppContext(): Context

    fun requireHostActivity(): FragmentActivity

    fun getNavController(): NavController

    fun showMods(mods: List<ModItem>)

    fun showMessage(message: String)
}
