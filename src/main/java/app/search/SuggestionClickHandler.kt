/*
 * Three callbacks that each do the same steps: hide the keyboard if one exists, set the query,
 * save it as a recent search, then run a search with the filters and sort from state1 read at call
 * time. They differ only in their source text: a tapped suggestion, a submitted query, or a tapped
 * chip.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.search2.LearnStore
import app.search2.SearchUiState
import app.search.model.ContentMode as SearchMode

@Composable
fun SuggestionClickHandler(
    state: LearnStore,
    searchMode: SearchMode,
    state1: MutableState<SearchUiState>,
    keyboardController: SoftwareKeyboardController?
): (String) -> Unit =
    { suggestion ->
        keyboardController?.hide()
        state.updateQuery(suggestion)
        state.saveRecentSearch(suggestion)
        runSearch(state, searchMode, suggestion, state1.value.filters, state1.value.sort, true)
    }

/**
 * Unlike FiltersAppliedListener, an empty query is passed through unchanged rather than replaced
 * with "*".
 */
@Composable
fun SearchSubmitHandler(
    state: LearnStore,
    searchMode: SearchMode,
    state1: MutableState<SearchUiState>,
    keyboardController: SoftwareKeyboardController?
): (String) -> Unit =
    { query ->
        keyboardController?.hide()
        state.updateQuery(query)
        state.saveRecentSearch(query)
        runSearch(state, searchMode, query, state1.value.filters, state1.value.sort, true)
    }

@Composable
fun ChipClickHandler(
    state: LearnStore,
    searchMode: SearchMode,
    state1: MutableState<SearchUiState>,
    keyboardController: SoftwareKeyboardController?
): (String) -> Unit =
    { chipText ->
        keyboardController?.hide()
        state.updateQuery(chipText)
        state.saveRecentSearch(chipText)
        runSearch(state, searchMode, chipText, state1.value.filters, state1.value.sort, true)
    }
