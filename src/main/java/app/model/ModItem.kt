package app.model

/**
 * A mod as the screens show it: title, description html, pictures and downloadable files.
 */
class ModItem(
    val title: String,
    val html: String,
    val pictures: List<String>,
    val files: List<ModInfo>
)
