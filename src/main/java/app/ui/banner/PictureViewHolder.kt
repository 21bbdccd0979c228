/*
 * Holds a picture row whose inflated root must itself be an ImageView.
 */
package app.ui.banner

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class PictureViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val picture: ImageView = itemView as ImageView

}
