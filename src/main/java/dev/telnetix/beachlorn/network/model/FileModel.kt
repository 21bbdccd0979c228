package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the "download_files" array: the file's name and its address.
 */
class FileModel(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String
)
