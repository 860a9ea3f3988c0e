/*
 * Holds the four views of one part row, looked up once from the assembly_part_entry layout that
 * PartsAdapter inflates, so binding skips repeated lookups.
 */
package app.assembly.steps

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R

class PartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val quantityText: TextView = itemView.findViewById(R.id.amount)
    val descriptionText: TextView = itemView.findViewById(R.id.description)
    val titleText: TextView = itemView.findViewById(R.id.title)
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
}
