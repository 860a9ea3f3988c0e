/*
 * Inflates the grill state holder item layout for any viewType; attachToRoot is false because the
 * recycler view attaches item views itself.
 */
package com.landevo.app.burger.recipe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter

object GrillStateHolderItemViewFactory: BaseRecyclerViewAdapter.OnCreateItemViewListener {
    override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
        return inflater.inflate(R.layout.layout_item_grill_state_holder, parent, false)
    }
}
