/*
 * Shows a list of string resources as rows and passes the tapped row's resource id to
 * itemCallback. Only the row whose id is the reviews string gets the rating average and count.
 * Every other row gets zeros, and each holder sets hideIfRatingCountIsZero on its summary.
 */
package com.landevo.app.recipe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.recipe.review.RatingSummaryView

class RecipeNavigationListAdapter(private val stringResIds: List<Int>, private val itemCallback: ((Int) -> Unit)? = null, private var ratingAverage: Float = 0.0F, private var ratingCount: Int = 0) : RecyclerView.Adapter<RecipeNavigationListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_navigation_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The resource id is used both as the row label and as the value sent to the callback.
        val intValue = stringResIds[position]

        holder.contentView?.text = holder.itemView.context.getString(intValue)
        // The listener is set again on every bind, so a recycled row reports its new id rather
        // than the old one.
        holder.containerLayout?.setOnClickListener {
            itemCallback?.invoke(intValue)
        }
        // rating summary is filled in for the Reviews item only
        if (intValue == R.string.recipe_details_nav_reviews){
            holder.ratingSummary?.ratingAverage = ratingAverage
            holder.ratingSummary?.ratingCount = ratingCount
        } else {
            // Holders are recycled, so without these zeros a row reused from the reviews item
            // would keep showing its rating.
            holder.ratingSummary?.ratingAverage = 0.0F
            holder.ratingSummary?.ratingCount = 0
        }
    }

    override fun getItemCount() = stringResIds.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is nullable, so a layout that lacks an id leaves that field null and the bind
         * steps on it are skipped.
         */
        val containerLayout: ConstraintLayout? = view.findViewById(R.id.navigation_list_item_container)
        val contentView: TextView? = view.findViewById(R.id.content)
        val ratingSummary: RatingSummaryView? = view.findViewById(R.id.recipe_rating_summary)
        init {
            ratingSummary?.hideIfRatingCountIsZero = true
        }
    }
}
