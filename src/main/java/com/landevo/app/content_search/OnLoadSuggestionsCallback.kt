/*
 * Wraps the fragment as a () -> Unit value; every invoke runs onLoadSuggestions on that instance.
 */
package com.landevo.app.content_search

/**
 * Callback that forwards to [SearchFragment.onLoadSuggestions].
 */
@Suppress("ClassName")
private class OnLoadSuggestionsCallback(
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onLoadSuggestions()
    }
}
