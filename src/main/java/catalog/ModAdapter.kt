/*
 * Shows each mod as its first picture and its title in a RecyclerView row, and reports a tapped
 * row as a position into the same list.
 */
package catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ModItem
import com.squareup.picasso.Picasso
import io.craftium.zombie.apocalypse.R

class ModAdapter(private val mods: List<ModItem>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<ModAdapter.ModViewHolder>() {

    class ModViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.imageViewMod)
        val title: TextView = itemView.findViewById(R.id.textViewModName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        return ModViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mod, parent, false))
    }

    override fun getItemCount(): Int = mods.size

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        val mod = mods[position]
        holder.title.text = mod.title
        // A mod without a picture keeps the placeholder.
        Picasso.get().load(mod.pictures.firstOrNull()).placeholder(R.drawable.placeholder_mod).into(holder.picture)
        // The position is read at tap time, so it follows later moves; it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
