package app.model

/**
 * One downloadable file of a mod: its name and address.
 */
class ModInfo(val name: String, val url: String)
