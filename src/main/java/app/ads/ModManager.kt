package app.ads

import app.model.ModInfo
import app.model.ModItem

object ModManager {
    /**
     * True once a file is picked in the files dialog; the mod page gets it as DOWNLOAD_TAG.
     */
    var filePicked = false

    var modList = listOf<ModItem>()
    lateinit var currentMod: ModItem

    var currentModInfo: ModInfo? = null
}
