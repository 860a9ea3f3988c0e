/*
 * Turns a list of strings into carousel cells where position 0 is a search entry and each later
 * position is a category label. Clicking a cell opens SearchFragment for recipes in the container
 * whose id was given. A category click passes its name as the search parameter and is also
 * tracked; the search entry passes null. Binding also widens the outer margins of the first and
 * last cells.
 */
package com.landevo.app.content_search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.content_search.enums.SearchType
import com.landevo.app.segment.RecipeSegment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.dpToPx

class SearchCarouselAdapter(
    private val carouselItems: ArrayList<String>,
    private val parentContainerId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private enum class ViewHolderType(val type: Int) {
        SEARCH(0), CATEGORY(1)
    }

    override fun getItemCount() = carouselItems.size
    /**
     * The view type depends on position alone, not content: only index 0 matches SEARCH's type 0,
     * so a list of [search, A, B] gives types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == ViewHolderType.SEARCH.type) {
            ViewHolderType.SEARCH.type
        } else {
            ViewHolderType.CATEGORY.type
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == ViewHolderType.SEARCH.type) {
            SearchViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_landing_explore_search_item, viewGroup, false)
            )
        } else {
            RecipeCategoryViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_landing_explore_category_item, viewGroup, false)
            )
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This test repeats getItemViewType's rule, so the cast below holds as long as both rules
        // use position 0.
        if (position == ViewHolderType.SEARCH.type) {
            with(viewHolder) {
                itemView.setOnClickListener {
                    onSearchItemClick(it.context, null)
                }
            }
        } else {
            with(viewHolder as RecipeCategoryViewHolder) {
                categoryNameTextView.text = carouselItems[position]

                // The listener captures the bound position and reads carouselItems at click time.
                itemView.setOnClickListener{
                    RecipeSegment.trackQuickSearch(carouselItems[position])
                    onSearchItemClick(it.context, carouselItems[position])
                }
            }
        }

        // Example: the inner gap is 5.dpToPx and the edges get 25.dpToPx, so index 0 has a wide
        // left margin and the last index has a wide right margin. A list with one item gets both
        // on the same cell.
        viewHolder.itemView.apply {
            val lp = layoutParams as RecyclerView.LayoutParams
            val margin = 5.dpToPx
            val leftMargin = 25.dpToPx

            lp.leftMargin = when {
                position == ViewHolderType.SEARCH.type -> {
                    leftMargin
                }
                else -> {
                    margin
                }
            }

            lp.rightMargin = when {
                position == carouselItems.lastIndex -> {
                    leftMargin
                }
                else -> {
                    margin
                }
            }

            // Assigning layoutParams back applies the changed margins to the view.
            layoutParams = lp
        }
    }

    /**
     * The context must be a BaseActivity or the cast throws. The same container id is both the
     * fragment's argument and the place it is shown, sliding up on enter and down on exit.
     */
    private fun onSearchItemClick(context: Context, searchParameter: String?){
        (context as BaseActivity).startFragment(
            SearchFragment.newInstance(SearchType.RECIPE, parentContainerId, searchParameter),
            parentContainerId,
            enterAnim = R.anim.slide_in_up,
            exitAnim = R.anim.slide_out_down
        )
    }

    private class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
    /**
     * Finds the label view once per holder, so binding only has to set its text.
     */
    private class RecipeCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryNameTextView: TextView = view.findViewById(R.id.search_carousel_category_name)
    }
}
