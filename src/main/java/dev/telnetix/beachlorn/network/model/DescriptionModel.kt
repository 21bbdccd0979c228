/*
 * Gson target for a JSON object whose "rendered" field supplies the description text.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class DescriptionModel(
    @SerializedName("rendered") val description: String
)
