/*
 * Presents a SearchFragment as a (SearchErrorType) -> Unit value; invoke passes the error
 * unchanged to onSuggestionError rather than onSearchError.
 */
package com.landevo.app.content_search

import com.landevo.app.content_search.enums.SearchErrorType

/**
 * Callback that forwards suggestion errors to [SearchFragment.onSuggestionError].
 */
@Suppress("ClassName")
private class OnSuggestionErrorCallback(
    private val fragment: SearchFragment
) : (SearchErrorType) -> Unit {
    override fun invoke(search_error: SearchErrorType) {
        fragment.onSuggestionError(search_error)
    }
}
