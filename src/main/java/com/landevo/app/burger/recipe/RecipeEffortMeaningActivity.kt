/*
 * Shows a fixed list of five recipe effort levels, each with a star rating, a title and a
 * description. onCreate builds the adapter with an inflate listener and a bind listener, attaches
 * it to the RecyclerView, and then fills it through loadEffortItems. Item spacing comes from
 * dpToPx, which converts density-independent sizes to whole pixels.
 */
package com.landevo.app.burger.recipe

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hedgehog.ratingbar.RatingBar
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.recipe.RecipeEffort

class RecipeEffortMeaningActivity : BaseActivity() {

    var mItemsList: RecyclerView? = null
    private var mAdapter: BaseRecyclerViewAdapter<RecipeEffort>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recipe_effort_meaning)

        mItemsList = findViewById(R.id.effort_list)

        mAdapter = BaseRecyclerViewAdapter(this)
        mAdapter?.setOnCreateViewHolderListener(BaseRecyclerViewAdapter.OnCreateItemViewListener { inflater, parent, _ ->
            inflater.inflate(R.layout.layout_item_recipe_effort, parent, false)
        })

        mAdapter?.addOnBindViewHolderListener(BaseRecyclerViewAdapter.OnBindViewHolderListener { holder, item, _, _ ->
            val effortValue: RatingBar = holder.findViewById(R.id.effort_value)
            val effortTitle : TextView = holder.findViewById(R.id.effort_title)
            val effortDesc : TextView = holder.findViewById(R.id.effort_desc)

            // The star count is the item's value, which runs from 1.0 to 5.0 as added in
            // loadEffortItems.
            effortValue.setStar(item.value)
            effortTitle.text = item.title
            effortDesc.text = item.description
        })

        mItemsList?.adapter = mAdapter
        mItemsList?.layoutManager = LinearLayoutManager(this)
        mItemsList?.setHasFixedSize(true);
        // Item animations are turned off, so the rows added below appear without animating.
        mItemsList?.itemAnimator = null
        mItemsList?.addItemDecoration(SpacesItemDecoration(dpToPx(16.0), dpToPx(24.0), dpToPx(16.0), 0))

        loadEffortItems()
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 16 dp at
     * density 2.75 gives 44.5, which truncates to 44.
     */
    fun dpToPx(dp: Double): Int {
        val displayMetrics = resources.displayMetrics
        val px = (dp * displayMetrics.density + 0.5f)
        return px.toInt()
    }

    /**
     * Items are added in rising order of value, so the list shows 1 to 5 stars from top to bottom.
     */
    private fun loadEffortItems() {
        mAdapter?.addItem(RecipeEffort(this, 1.0f, R.string.effort_1_title, R.string.effort_1_desc))
        mAdapter?.addItem(RecipeEffort(this, 2.0f, R.string.effort_2_title, R.string.effort_2_desc))
        mAdapter?.addItem(RecipeEffort(this, 3.0f, R.string.effort_3_title, R.string.effort_3_desc))
        mAdapter?.addItem(RecipeEffort(this, 4.0f, R.string.effort_4_title, R.string.effort_4_desc))
        mAdapter?.addItem(RecipeEffort(this, 5.0f, R.string.effort_5_title, R.string.effort_5_desc))
    }
}
