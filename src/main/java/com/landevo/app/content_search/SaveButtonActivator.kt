package com.landevo.app.content_search

import com.landevo.app.content_search.viewholder.SearchResultViewHolder

/**
 * Sets the activated state of a search result row's save button, if it has one.
 */
@Suppress("ClassName")
private class SaveButtonActivator(
    private val holder: SearchResultViewHolder
) : (Boolean) -> Unit {
    override fun invoke(isActivated: Boolean) {
        // Rows without a save button are skipped without error.
        holder.saveButton?.isActivated = isActivated
    }
}
