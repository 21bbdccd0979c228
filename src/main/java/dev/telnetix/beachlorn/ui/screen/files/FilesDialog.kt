/*
 * Dialog with rounded corners that lists the files of ModManager.currentMod. On creation it clears
 * the previous pick. A tap records the chosen file in ModManager and stores the picked flag under
 * "DOWNLOAD_TAG" in the previous back-stack entry's saved state. It then navigates to the mod
 * screen.
 */
package dev.telnetix.beachlorn.ui.screen.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ads.AdManager
import app.ads.ModManager

import io.craftium.zombie.apocalypse.R
import io.craftium.zombie.apocalypse.databinding.DialogFilesBinding

import files.FileAdapter

class FilesDialog: DialogFragment() {
    private lateinit var binding: DialogFilesBinding

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated with no parent, and the cast below requires it to be a
        // ConstraintLayout.
        val view = inflater.inflate(R.layout.dialog_files, null, false)
        var missingId = R.id.recyclerViewFiles
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewFiles)
        if (recyclerView != null) {
            missingId = R.id.textViewChooseFiles
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textViewChooseFiles)
            if (textView != null) {
                binding = DialogFilesBinding(view as ConstraintLayout, recyclerView, textView)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the pick first, so closing the dialog without a tap leaves currentModInfo null
        // and filePicked false.
        ModManager.currentModInfo = null
        ModManager.filePicked = false

        binding.recyclerViewFiles.adapter = FileAdapter(ModManager.currentMod.files) {
            AdManager.toggleInterstitialShow(requireActivity())

            // The index comes from the same currentMod.files list that was given to the adapter.
            ModManager.currentModInfo = ModManager.currentMod.files[it]
            ModManager.filePicked = true

            // When there is no previous back-stack entry, the safe calls skip storing the flag. A
            // reader of "DOWNLOAD_TAG" must use this exact key.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "DOWNLOAD_TAG", ModManager.filePicked
            )

            // The dialog reaches the mod screen through a navigation action, not by popping
            // itself.
            findNavController().navigate(R.id.action_filesDialog_to_modFragment)
        }
    }
}
