/*
 * Shows a list of image URLs, one row per URL, and loads each image with Picasso. A placeholder is
 * shown until the image arrives.
 */
package app.ui.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import io.craftium.zombie.apocalypse.R

class PictureAdapter(private val items: List<String>): RecyclerView.Adapter<PictureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return PictureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_picture, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val url = items[position]
        // Recycled rows get a new request on each bind, so the placeholder covers the old image.
        Picasso.get().load(url).placeholder(R.drawable.placeholder_mod).into(holder.picture)
    }

}
