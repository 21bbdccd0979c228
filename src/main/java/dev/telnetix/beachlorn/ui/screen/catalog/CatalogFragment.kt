/*
 * Shows the mod catalog list. onCreateView builds the view binding by hand, and showMessage and
 * showMods need that binding. On view creation, an empty ModManager.modList starts one Volley GET
 * for a JSON array, with ModsListener and ModsErrorListener built on the presenter. A non-empty
 * list is shown at once with no request. Tapping a row shows an interstitial, records the chosen
 * mod in ModManager and navigates to the mod screen. The request queue made for a load is stopped
 * when the view is destroyed.
 */
package dev.telnetix.beachlorn.ui.screen.catalog

import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ads.AdManager
import app.ads.ModManager

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley

import com.google.android.material.snackbar.Snackbar

import io.craftium.zombie.apocalypse.R

import databinding.CatalogBinding

import app.model.ModItem

import catalog.BackPressedCallback
import catalog.CatalogPresenter
import catalog.CatalogView
import catalog.ModAdapter
import catalog.ModsErrorListener
import catalog.ModsListener

import java.util.Locale

class CatalogFragment : Fragment(), CatalogView {
    private lateinit var binding: CatalogBinding
    private val presenter = CatalogPresenter(this)
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and not attached, so the root gets no layout params from the
        // container.
        val view = inflater.inflate(R.layout.fragment_catalog, null, false)
        // missingId is set to each ID just before it is looked up, so the exception names the
        // first view that was not found.
        var missingId = R.id.progressBarCatalog
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarCatalog)
        if (progressBar != null) {
            missingId = R.id.recyclerViewCatalog
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewCatalog)
            if (recyclerView != null) {
                missingId = R.id.textViewMods
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textViewMods)
                if (textView != null) {
                    // The cast requires the layout root to be a ConstraintLayout, or a
                    // ClassCastException is thrown.
                    binding = CatalogBinding(view as ConstraintLayout, progressBar, recyclerView, textView)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * binding is lateinit, so calling this before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    override fun showMessage(message: String) = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, BackPressedCallback(this))

        if (ModManager.modList.isEmpty()) {
            // The mods_ids string resource is inserted unchanged as the include query value.
            val modsIds = presenter.view.requireAppContext().getString(R.string.mods_ids)

            // The API base depends on the device language
            val language = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].language
            val byteArray = if (language.lowercase(Locale.ROOT) == "ru") {
                Base64.decode("ZGlrb3J0aHR0cHM6Ly9sdWNreW1vZHMucnUvcnUvd3AtanNvbi93cC92Mi8=", Base64.URL_SAFE)
            } else {
                Base64.decode("ZGlrb3J0aHR0cHM6Ly9sdWNreW1vZHMucnUvd3AtanNvbi93cC92Mi8=", Base64.URL_SAFE)
            }
            // The first six characters of the decoded text are dropped, and the rest is the base
            // URL.
            val baseUrl = String(byteArray, Charsets.UTF_8).substring(6)
            // With mods_ids "12,34" the query becomes
            // posts?include=12,34&per_page=100&orderby=include. Only this one page is requested.
            val url = String.format("%sposts?include=%s&per_page=100&orderby=include", baseUrl, modsIds)

            val request = JsonArrayRequest(
                Request.Method.GET, url, null, ModsListener(presenter), ModsErrorListener(presenter)
            )
            // A new request queue is built on every load and stopped when its view is destroyed.
            requestQueue = Volley.newRequestQueue(presenter.view.requireAppContext())
            requestQueue!!.add(request)
        } else presenter.view.showMods(ModManager.modList)
    }

    override fun onDestroyView() {
        // requestQueue stays null when the list was already filled, so no queue is stopped in that
        // case.
        requestQueue?.stop()
        super.onDestroyView()
    }

    override fun requireAppContext() = requireContext()
    override fun requireHostActivity() = requireActivity()
    override fun getNavController() = findNavController()

    override fun showMods(mods: List<ModItem>) {
        // The click handler gets a row index and reads ModManager.modList at that index, not the
        // mods argument. Both must list the same mods in the same order.
        binding.recyclerView.adapter = ModAdapter(mods) {
            AdManager.toggleInterstitialShow(presenter.view.requireHostActivity())

            ModManager.currentMod = ModManager.modList[it]
            presenter.view.getNavController().navigate(R.id.action_catalogFragment_to_modFragment)
        }
        // Swaps the progress bar for the list once an adapter is in place.
        binding.progressBar.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.VISIBLE
    }
}
