package app.recipe

import androidx.compose.runtime.snapshotFlow
import app.search2.LearnStore
import app.search2.SearchUiState

/**
 * Collects snapshot changes of this list state, together with [searchUiState],
 * into [viewModel].
 */
public suspend fun CookViewModel.SearchScrollEffect(
    viewModel: LearnStore,
    searchUiState: SearchUiState,
) {
    // Uses the searchUiState passed at launch for as long as collection runs.
    snapshotFlow { recipeCount(2) }.collect(LabelCollector(2, searchUiState, viewModel))
}
