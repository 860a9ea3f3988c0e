/*
 * Builds two LearnStore-driven callbacks for the search screen. One updates the query and fetches
 * or clears suggestions based on the query's length. The other applies new filters and restarts
 * the search.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.search2.LearnStore
import app.search2.SearchUiState
import app.search.model.ContentMode as SearchMode
import com.landevo.app.content_search.enums.SearchState as SearchStatus

@Composable
fun SearchQueryListener(
    state: LearnStore,
    searchMode: SearchMode,
    state1: MutableState<SearchUiState>
): (String) -> Unit =
    { newQuery ->
        state.updateQuery(newQuery)

        if (searchMode.supportsSuggestions && newQuery.length >= 3 &&
            state1.value.status != SearchStatus.SEARCHING) {
            // Only RECIPE mode fetches suggestions, and only when the query has at least three
            // characters and no search is running. Other modes that support suggestions do nothing
            // here.
            when (searchMode) {
                SearchMode.RECIPE -> state.fetchSuggestions(newQuery)
                else -> {}
            }
        } else if (newQuery.length < 3 && searchMode != SearchMode.LEARN) {
            // LEARN mode keeps its suggestions even for short queries.
            state.clearSuggestions()
        }
    }

/**
 * Results are cleared before the new search runs, so results for the old filters do not mix with
 * the new ones.
 */
@Composable
fun FiltersAppliedListener(
    state: LearnStore,
    searchMode: SearchMode,
    state1: MutableState<SearchUiState>
): (Map<String, List<String>>) -> Unit =
    { filters ->
        val appliedFilters = state.buildFilters(filters)
        state.clearResults()
        val query = state1.value.query
        // An empty query searches everything
        runSearch(state, searchMode, if (query.isEmpty()) "*" else query, appliedFilters, state1.value.sort, true)
    }
