/*
 * Presents a SearchFragment as a (List<SearchResult>) -> Unit value; invoke passes the same list
 * reference, unfiltered, to onSearchResults.
 */
package com.landevo.app.content_search

import com.landevo.app.content_search.model.SearchResult

/**
 * Callback that forwards search results to [SearchFragment.onSearchResults].
 */
@Suppress("ClassName")
private class OnSearchResultsCallback(
    private val fragment: SearchFragment
) : (List<SearchResult>) -> Unit {
    override fun invoke(search_results: List<SearchResult>) {
        fragment.onSearchResults(search_results)
    }
}
