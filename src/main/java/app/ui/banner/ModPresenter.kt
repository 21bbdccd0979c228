package app.ui.banner

import android.os.Build
import android.os.Environment
import app.ads.LoadError
import app.model.ModInfo
import app.model.ModItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

class ModPresenter(val view: ModView){

    private var downloadJob: Job? = null

    fun showModDetails(mod: ModItem) {
        view.showModInfo(mod)
    }

    /**
     * Downloads the file into a cleared download folder, reporting percent progress, then tells
     * ModLoadCallback how it ended.
     */
    fun downloadMod(file: ModInfo) {
        val callback = ModLoadCallback(this)
        val toFile = File(prepareDownloadDir(clear = true), file.name)
        downloadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val connection = URL(file.url).openConnection()
                    val total = connection.contentLengthLong
                    connection.getInputStream().use { input ->
                        toFile.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            var read = input.read(buffer)
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    val percent = (done * 100 / total).toInt()
                                    withContext(Dispatchers.Main) { view.setProgress(percent) }
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                }
                callback.onLoaded()
            } catch (e: IOException) {
                // A cancelled download reports nothing to the page it left.
                ensureActive()
                callback.onError(LoadError(e))
            }
        }
    }

    fun onCancelDownloads() {
        downloadJob?.cancel()
    }

    // On Android 11+ a cleared "downloads" folder with a .nomedia marker is used inside the public Downloads directory.
    fun prepareDownloadDir(clear: Boolean = false):String{
        // Older versions use the app-specific directory, and the !! throws if it is unavailable.
        val externalDir: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        } else {
            view.fragmentContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val toDir = File(externalDir, "downloads")
            // A download clears earlier contents, leaving a folder that holds only .nomedia;
            // other callers keep the downloaded file there.
            if(clear && toDir.exists()){
                toDir.deleteRecursively()
            }
            toDir.mkdir()
            File(toDir, ".nomedia").createNewFile()
            return toDir.path
        }else{
            return externalDir
        }
    }

}
