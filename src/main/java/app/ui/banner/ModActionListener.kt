/*
 * Picks the mod page action from the button's current label. Download, install and check first
 * call toggleInterstitialShow. Download then opens the files dialog. Install and check run
 * LoadingManager.startLoading with their matching start, progress and done actions, which reset
 * the view's progress, update it and show the result. Launch hands the downloaded file to an
 * import URI.
 */
package app.ui.banner

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import dev.telnetix.beachlorn.ui.screen.mod.ModFragment
import app.ads.AdManager
import app.ads.LoadingManager
import app.ads.ModManager
import io.craftium.zombie.apocalypse.R

// Mode 0 handles the mod action button; any other mode navigates to the catalog.
class ModActionListener(private val fragment: ModFragment, private val mode: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(mode){
            0 ->{
                val presenter = fragment.presenter
                // The view must be a Button whose text is a String, or the cast throws. Labels are
                // compared with the localized resource strings, so changing a button's text
                // changes which branch runs.
                if(((view as Button).text as String)==presenter.view.fragmentContext.getString(R.string.download)){
                    AdManager.toggleInterstitialShow(presenter.view.activity)
                    presenter.view.navController.navigate(R.id.action_modFragment_to_filesDialog)
                }else if(view.text==presenter.view.fragmentContext.getString(R.string.install)){
                    AdManager.toggleInterstitialShow(presenter.view.activity)
                    LoadingManager.startLoading(InstallStartAction(presenter), InstallProgressAction(presenter), InstallDoneAction(presenter))
                }else if(view.text==presenter.view.fragmentContext.getString(R.string.check)){
                    AdManager.toggleInterstitialShow(presenter.view.activity)
                    LoadingManager.startLoading(CheckStartAction(presenter), CheckProgressAction(presenter), CheckDoneAction(presenter))
                }else if(view.text==presenter.view.fragmentContext.getString(R.string.launch)){
                    // currentModInfo must be set, or the !! throws. prepareDownloadDir is called
                    // without clear, so existing files are kept, and the URI names
                    // downloadDir/fileName.
                    val fileName = ModManager.currentModInfo!!.name
                    val downloadDir = presenter.prepareDownloadDir()
                    val sendIntent = Intent(Intent.ACTION_VIEW)
                    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    sendIntent.type = "file/*"
                    sendIntent.data = Uri.parse("minecraft://?import=${downloadDir}/${fileName}")
                    presenter.view.fragmentContext.startActivity(sendIntent)
                }
            }
            else ->{
                fragment.presenter.view.navController.navigate(R.id.action_modFragment_to_catalogFragment)
            }
        }
    }
}
