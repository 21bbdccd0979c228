package androidx.fragment.app

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of dialog_files: j() is the root, c the list of files.
 */
class i0_2(private val root: ConstraintLayout, val c: RecyclerView, val textViewChooseFiles: TextView) {
    fun j(): ConstraintLayout = root
}
