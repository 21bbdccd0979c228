/*
 * Gson target for a JSON title object, keeping only its "rendered" string.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class TitleModel(
    @SerializedName("rendered") val title: String
)
