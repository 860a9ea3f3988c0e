package app.recipe

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.recipe.state.StateCollector
import app.search2.LearnStore
import app.search2.SearchUiState

/**
 * Collects snapshot changes of this list state, together with [searchUiState],
 * into [viewModel].
 */
public suspend fun LazyListState.SearchScrollEffect(
    viewModel: LearnStore,
    searchUiState: SearchUiState,
) {
    // Uses the searchUiState passed at launch for as long as collection runs.
    snapshotFlow { layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect(StateCollector(2, searchUiState, viewModel))
}
