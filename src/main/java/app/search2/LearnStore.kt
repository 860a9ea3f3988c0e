package app.search2

import app.markdown.ScreenViewModel
import com.landevo.app.content_search.enums.SearchState
import com.landevo.app.util.Preferences
import androidx.lifecycle.viewModelScope
import app.graphql.schema.SearchableRecipeFilterInput
import app.search.model.ContentMode
import app.search.runSearch
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search screen's view model, for recipes and learn content alike: it keeps the screen's
 * SearchUiState, including where the result list is scrolled.
 */
class LearnStore : ScreenViewModel<SearchUiState>() {

    override fun createInitialState(): SearchUiState = SearchUiState(
        searchQuery = "",
        viewState = SearchState.FRESH,
        searchResults = emptyList(),
        suggestions = emptyList(),
        recentSearches = emptyList(),
        filterValues = null,
        sortValue = null,
        filterInput = null,
        sortInput = null,
        totalResultsCount = 0,
        errorMessage = null,
        errorMessageArg = null,
        isSearchFieldFocused = false,
        listScrollIndex = 0,
        listScrollOffset = 0,
        showFilterSheet = false,
        appliedFilters = emptyMap(),
        shouldShowGrillPadding = false,
    )

    /**
     * Keeps the result list's scroll position, the first visible item and its offset, so the
     * list comes back where it was.
     */
    fun updateCounts(listScrollIndex: Int, listScrollOffset: Int) {
        val current = state_.value
        state_.value = current.copy(listScrollIndex = listScrollIndex, listScrollOffset = listScrollOffset)
    }

    /** Keeps the first visible item of the result list (the offset stays as it was). */
    fun updateFirstVisibleIndex(index: Int) {
        val current = state_.value
        state_.value = current.copy(listScrollIndex = index)
    }

    /** Page the next search request asks for; a new search starts again from 0. */
    var nextPageIndex = 0

    /** New searches so far: an answer to a search that a newer one replaced is dropped. */
    var searchCount = 0

    /** The next search starts again from the first page. */
    fun resetPaging() {
        nextPageIndex = 0
        searchCount++
    }

    /** Drops the last search's results before a new search fills them. */
    fun resetResults() {
        val current = state_.value
        state_.value = current.copy(searchResults = emptyList(), totalResultsCount = 0, isSearchFieldFocused = false)
    }

    /** Keeps the query as the newest recent search (once), in the state and in Preferences. */
    fun saveQuery(query: String) {
        val current = state_.value
        val recent = listOf(query) + current.recentSearches.filter { it != query }
        Preferences.saveRecentSearches(recent)
        state_.value = current.copy(recentSearches = recent)
    }

    /** Closing the search goes back to the fresh screen: no query, suggestions or results. */
    fun onClose() {
        val current = state_.value
        state_.value = current.copy(
            searchQuery = "", viewState = SearchState.FRESH, searchResults = emptyList(), suggestions = emptyList(),
            totalResultsCount = 0, isSearchFieldFocused = false,
        )
    }

    /** The search starts fresh on entry: the fresh screen, the saved recent searches and no filters. */
    fun reset() {
        onClose()
        state_.value = state_.value.copy(recentSearches = Preferences.getRecentSearches(), appliedFilters = emptyMap(), filterInput = null)
    }

    /** Opens the filter sheet. */
    fun expand() {
        state_.value = state_.value.copy(showFilterSheet = true)
    }

    /** Closes the filter sheet. */
    fun collapse() {
        state_.value = state_.value.copy(showFilterSheet = false)
    }

    /** Empties the query field (results stay until the next search). */
    fun clearQuery() {
        state_.value = state_.value.copy(searchQuery = "")
    }

    /** Closing the search goes back to the fresh screen. */
    fun closeSearch() = onClose()

    /** The field's text becomes the query. */
    fun updateQuery(query: String) {
        state_.value = state_.value.copy(searchQuery = query)
    }

    fun onQueryChange(query: String) = updateQuery(query)

    /** Keeps [query] as the newest recent search. */
    fun saveRecentSearch(query: String) = saveQuery(query)

    /** Drops the results and goes back to the fresh screen. */
    fun clearResults() {
        state_.value = state_.value.copy(viewState = SearchState.FRESH, searchResults = emptyList(), totalResultsCount = 0)
    }

    /** Drops the applied filters (the chips and the filter input). */
    fun clearFilters() {
        state_.value = state_.value.copy(appliedFilters = emptyMap(), filterValues = null, filterInput = null)
    }

    fun clearSuggestions() {
        state_.value = state_.value.copy(suggestions = emptyList())
    }

    /** A new recipe search for [query] with the current filter and sort. */
    fun search(query: String) = runSearch(this, ContentMode.RECIPE, query, state_.value.filterInput, state_.value.sortInput, true)

    /**
     * The filter input for the picked values per category (cooking_method, meal_types, diet, complexity); the picked
     * values become the applied filters (the chips).
     */
    fun buildFilterInput(filters: Map<*, *>): SearchableRecipeFilterInput {
        fun picked(name: String) = Optional.presentIfNotNull((filters[name] as? Collection<*>)?.map { it.toString() })
        state_.value = state_.value.copy(appliedFilters = filters.entries.associate { (k, v) -> k.toString() to (v as Collection<*>).map { it.toString() }.toSet() })
        return SearchableRecipeFilterInput(picked("complexity"), picked("cooking_method"), picked("meal_types"), picked("diet"))
    }

    fun buildFilters(filters: Map<String, List<String>>): SearchableRecipeFilterInput = buildFilterInput(filters)

    /** Popular search terms for [query], most popular first. */
    fun fetchSuggestions(query: String) {
        state_.value = state_.value.copy(viewState = SearchState.GETTING_SUGGESTIONS)
        viewModelScope.launch(Dispatchers.IO) { FetchSuggestionsCoroutine(query, this@LearnStore).invoke(this) }
    }
}
