package app.search2

import app.markdown.ScreenViewModel
import com.landevo.app.content_search.enums.SearchState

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
        state_.updateState(null, current.copy(listScrollIndex = listScrollIndex, listScrollOffset = listScrollOffset))
    }
}
