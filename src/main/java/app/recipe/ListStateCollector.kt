package app.recipe

import androidx.compose.runtime.snapshotFlow
import app.search2.LearnStore

/**
 * Collects snapshot changes of this list state into [viewModel].
 */
public suspend fun CookViewModel.ListStateCollector(viewModel: LearnStore) {
    // Runs until cancelled and emits only when the value read differs from the last one.
    snapshotFlow { recipeCount(1) }.collect(RecipeCountCollector(viewModel))
}
