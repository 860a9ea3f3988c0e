/*
 * Lets a SearchFragment be passed as a (SearchErrorType) -> Unit value; invoke hands its argument
 * to onSearchError unchanged.
 */
package com.landevo.app.content_search

import com.landevo.app.content_search.enums.SearchErrorType

/**
 * Callback that forwards search errors to [SearchFragment.onSearchError].
 */
@Suppress("ClassName")
private class OnSearchErrorCallback(
    private val fragment: SearchFragment
) : (SearchErrorType) -> Unit {
    override fun invoke(search_error: SearchErrorType) {
        fragment.onSearchError(search_error)
    }
}
