package app.ads

import app.model.ModInfo
import app.model.ModItem

object ModManager {
    /**
     * Set by callers once the mod list is filled; currentMod throws if read before it is assigned.
     */
    var initialized = false

    var modList = listOf<ModItem>()
    lateinit var currentMod: ModItem

    var currentModInfo: ModInfo? = null
}
