/*
 * Gson maps each post object in the JSON array to this class by the serialized names: id, rendered
 * title, rendered content, featured image URL and the download-file box.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class ModModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val titleModel: TitleModel,
    @SerializedName("content") val descriptionModel: DescriptionModel,
    @SerializedName("jetpack_featured_media_url") val imageUrl: String,
    @SerializedName("meta_box") val filesBoxModel: FilesBoxModel
)
