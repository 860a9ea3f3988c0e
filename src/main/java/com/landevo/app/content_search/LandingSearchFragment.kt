/*
 * Inflates a layout and fills its recycler view with a one-row sideways carousel: the search label
 * first, then the recipe category names, with the container id passed through to
 * SearchCarouselAdapter.
 */
package com.landevo.app.content_search

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.recipe.enums.RecipeCategory

class LandingSearchFragment(context: Context, attributeSet: AttributeSet? = null, parentContainerId: Int) : ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.fragment_landing_search, this)

        findViewById<RecyclerView>(R.id.home_search_categories_recycler_view)?.apply {
            // Order matters here, because the adapter treats position 0 as the search item, so the
            // search string must be added before the categories.
            adapter = SearchCarouselAdapter(ArrayList<String>().apply {
                add(context.getString(R.string.search))
                addAll(RecipeCategory.toStringList(context))
            }, parentContainerId)

            // A span count of 1 with horizontal orientation gives a single row that scrolls
            // sideways.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
        }
    }
}
