package app.ui.banner

import android.os.Build
import android.os.Environment
import java.io.File

class ModPresenter(val view: ModView){

    // On Android 11+ a cleared "downloads" folder with a .nomedia marker is used inside the public Downloads directory.
    fun prepareDownloadDir():String{
        // Older versions use the app-specific directory, and the !! throws if it is unavailable.
        val externalDir: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        } else {
            view.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val toDir = File(externalDir, "downloads")
            // Earlier contents are deleted on every call, leaving a folder that holds only
            // .nomedia.
            if(toDir.exists()){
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
