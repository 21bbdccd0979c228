/*
 * Shows one mod's detail screen as the view half of a presenter. onCreateView inflates the
 * binding, then onViewCreated wires the two buttons, a download-state observer and a banner, and
 * only then asks the presenter to show the current mod. The presenter calls back into setProgress
 * and the show methods, which swap between a progress bar with percent text and a single action
 * button whose label changes. The description HTML loses its img tags for the text view, while its
 * src URLs feed a picture slider.
 */
package dev.telnetix.beachlorn.ui.screen.mod

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import io.craftium.zombie.apocalypse.R
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import app.ads.ModManager
import app.ui.banner.BannerLayoutListener
import app.ui.banner.ModActionListener
import app.ui.banner.PictureAdapter
import app.ui.banner.ModPresenter
import app.ui.banner.ModView
import banner.BannerAdView
import databinding.FragmentModBinding
import app.model.ModItem
import download.DownloadObserver

class ModFragment : Fragment(), ModView {
    /**
     * Built when the fragment is constructed, but binding is only assigned in onCreateView, so
     * presenter callbacks that touch views must come after that.
     */
    val presenter = ModPresenter(this)
    lateinit var binding: FragmentModBinding

    override fun onDestroy() {
        presenter.onCancelDownloads()
        super.onDestroy()
    }

    override fun setProgress(progress: Int) {
        // getString and requireContext throw IllegalStateException once the fragment is detached;
        // the catch then runs onDestroy so the presenter is told to cancel downloads.
        try {
            binding.progressBarMod.progress = progress
            binding.textViewProgressStatus.text =
                String.format(getString(R.string.percent), progress)
            binding.progressBarMod.visibility = View.VISIBLE
            binding.textViewProgressStatus.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's space, so swapping it with the
            // progress views does not shift the layout.
            binding.buttonModInstall.visibility = View.INVISIBLE
        } catch (ex: IllegalStateException) {
            onDestroy()
        }
    }

    override fun showLoaded() {
        binding.buttonModInstall.text = getString(R.string.install)
        showActionButton()
    }

    override fun showCheckResult() {
        binding.buttonModInstall.text = getString(R.string.launch)
        binding.buttonModInstall.background.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.button_action_highlighted
            )
        )
        showActionButton()
    }

    override fun showInstallResult() {
        binding.buttonModInstall.text = getString(R.string.check)
        showActionButton()
    }

    private fun showActionButton() {
        binding.progressBarMod.visibility = View.INVISIBLE
        binding.textViewProgressStatus.visibility = View.INVISIBLE
        binding.buttonModInstall.visibility = View.VISIBLE
    }

    override fun showModInfo(mod: ModItem) {
        binding.textViewModTitle.text = mod.title
        // Remove <img> tags from the description text
        val pattern: Pattern = Pattern.compile(MOD_IMG_STRIP_REGEX)
        val matcher: Matcher = pattern.matcher(mod.html)
        var html = mod.html
        // replaceAll rewrites every match in the whole text and leaves the matcher exhausted, so
        // the body runs at most once; without any img tag html stays equal to mod.html.
        while (matcher.find()) {
            html = matcher.replaceAll("")
        }
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24; older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textViewModDescription.text =
                Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            binding.textViewModDescription.text = Html.fromHtml(html)
        }
        // Uses the original mod.html, because the stripped text no longer holds the img src
        // values.
        val pictures = extractImageUrls(mod.html)
        if (pictures.isEmpty()) {
            binding.sliderViewModPictures.visibility = View.GONE
        } else {
            binding.sliderViewModPictures.setSliderAdapter(
                PictureAdapter(
                    ArrayList(pictures)
                )
            )
        }
        // Checks mod.pictures, not the URLs found in the HTML, so the slider and the button can be
        // hidden independently.
        if (mod.pictures.isEmpty()) {
            binding.buttonModInstall.visibility = View.GONE
        }
    }

    // Collects the distinct src attribute values of the html, in order of appearance
    private fun extractImageUrls(html: String): Set<String> {
        val urls = LinkedHashSet<String>()
        // Accepts single or double quotes and spaces around the equals sign, and matches src on
        // any tag, not only img.
        val pattern = Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]")
        val matcher = pattern.matcher(html)
        // For src="a", src="b", src="a" the set ends as a, b.
        while (matcher.find()) {
            urls.add(matcher.group(1))
        }
        return urls
    }

    /**
     * These getters use the require and find calls, so they throw when the fragment is detached or
     * has no NavHost.
     */
    override val fragmentContext: Context
        get() = requireContext()

    override val activity: Activity
        get() = requireActivity()

    override val navController: NavController
        get() = NavHostFragment.findNavController(this)

    override fun showError(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonBack.setOnClickListener(ModActionListener(this, 1))
        binding.buttonModInstall.setOnClickListener(ModActionListener(this, 0))
        // Bound to viewLifecycleOwner, so the observer stops with the view; if there is no back
        // stack entry, nothing is observed.
        NavHostFragment.findNavController(this)
            .currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(DOWNLOAD_TAG)
            ?.observe(
                viewLifecycleOwner,
                DownloadObserver(
                    this
                )
            )
        // Mutable Boolean holder shared with the layout listener, letting it keep state across
        // repeated layout passes.
        val bannerSetUp = Ref.BooleanRef()
        val bannerAdView = BannerAdView(requireActivity())
        binding.frameLayoutBanner.addView(bannerAdView)
        binding.frameLayoutBanner.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(
                bannerSetUp,
                bannerAdView,
                this,
                binding.frameLayoutBanner
            )
        )
        // Runs last so every view and listener exists before the presenter fills them.
        presenter.showModDetails(ModManager.currentMod)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        private const val MOD_IMG_STRIP_REGEX = "<img(.+?)src=\"(.+?)\"(.+?)(onload=\"(.+?)\")?([^\"]+?)>"
        private const val DOWNLOAD_TAG = "DOWNLOAD_TAG"
    }
}
