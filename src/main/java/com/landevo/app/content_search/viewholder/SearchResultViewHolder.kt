/*
 * Holds one search result row's title, subtitle, image, save/unsave button and rating views,
 * looked up once when the holder is built so binding can reuse them.
 */
package com.landevo.app.content_search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every field is nullable, so a row layout lacking an id still constructs.
     */
    var title: TextView? = itemView.findViewById(R.id.title)
    var subtitle: TextView? = itemView.findViewById(R.id.subtitle)
    var image: ImageView? = itemView.findViewById(R.id.image)
    var saveButton: ImageView? = itemView.findViewById(R.id.save_unsave_button)
    var rating: TextView? = itemView.findViewById(R.id.rating_summary_average)

}
