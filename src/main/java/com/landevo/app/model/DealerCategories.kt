package com.landevo.app.model

import com.landevo.app.adapter.RecyclerViewModel

/**
 * The collapsible row that holds the dealer level explanations on the store locator.
 */
class DealerCategories : RecyclerViewModel {
    var isExpanded: Boolean = false

    override fun getViewType(): Int = 84673
}
