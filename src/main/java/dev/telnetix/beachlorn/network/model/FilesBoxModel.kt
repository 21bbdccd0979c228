/*
 * Gson target for a "meta_box" object: its "download_files" array becomes the files list.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class FilesBoxModel(@SerializedName("download_files") val files: List<FileModel>)
