package com.landevo.app.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The recipe details menu (steps, ingredients, reviews, notes): one row per string resource id;
 * a tap passes the row's id to onItemClick. The reviews row shows the rating average and count.
 */
class RecipeNavigationListFragment : Fragment() {

    private var itemIds: IntArray = IntArray(0)
    private var onItemClick: ((Int) -> Unit)? = null
    private var ratingAverage: Float = 0f
    private var ratingCount: Int = 0

    companion object {
        fun newInstance(
            itemIds: IntArray,
            onItemClick: (Int) -> Unit,
            ratingAverage: Float,
            ratingCount: Int,
        ): RecipeNavigationListFragment = RecipeNavigationListFragment().apply {
            this.itemIds = itemIds
            this.onItemClick = onItemClick
            this.ratingAverage = ratingAverage
            this.ratingCount = ratingCount
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)
            adapter = RecipeNavigationListAdapter(itemIds.toList(), onItemClick, ratingAverage, ratingCount)
        }
}
