/*
 * Lists a mod's files by name, one TextView row each, and reports a tap as the row's position in
 * the same list.
 */
package files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ModInfo
import io.craftium.zombie.apocalypse.R

class FileAdapter(private val files: List<ModInfo>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of the row layout must itself be a TextView, or this cast throws
         * ClassCastException.
         */
        val name = itemView as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false))
    }

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.name.text = files[position].name
        // The position is read when the row is tapped, so it follows later moves.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
