/*
 * Presents a SearchFragment as a (List<String>) -> Unit value; invoke passes the same suggestion
 * list reference to onSuggestionResults.
 */
package com.landevo.app.content_search

/**
 * Callback that forwards suggestion results to [SearchFragment.onSuggestionResults].
 */
@Suppress("ClassName")
private class OnSuggestionResultsCallback(
    private val fragment: SearchFragment
) : (List<String>) -> Unit {
    override fun invoke(suggestion_results: List<String>) {
        fragment.onSuggestionResults(suggestion_results)
    }
}
