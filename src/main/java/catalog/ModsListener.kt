/*
 * Gson reads the response through ModModel, whose title, description and files sit in nested
 * models, and the result reaches the screen through the presenter's view.
 */
package catalog

import app.ads.ModManager
import app.model.ModInfo
import app.model.ModItem
import com.android.volley.Response
import com.google.gson.Gson
import dev.telnetix.beachlorn.network.model.ModModel
import org.json.JSONArray

/**
 * Turns the posts of the response into mods, keeps them in ModManager and shows that list.
 */
class ModsListener(private val presenter: CatalogPresenter) : Response.Listener<JSONArray> {

    override fun onResponse(response: JSONArray) {
        val models = Gson().fromJson(response.toString(), Array<ModModel>::class.java)
        // An empty imageUrl gives an empty picture list, which ModAdapter shows as its
        // placeholder.
        ModManager.modList = models.map { model ->
            ModItem(
                model.titleModel.title,
                model.descriptionModel.description,
                listOf(model.imageUrl).filter { it.isNotEmpty() },
                model.filesBoxModel.files.map { ModInfo(it.name, it.url) }
            )
        }
        presenter.view.showMods(ModManager.modList)
    }
}
