package app.recipe

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.runtime2.AnalyticsProperty
import app.search2.LearnStore

/**
 * Collects snapshot changes of this list state into [viewModel].
 */
public suspend fun LazyListState.ListStateCollector(viewModel: LearnStore) {
    // Runs until cancelled and emits only when the value read differs from the last one.
    snapshotFlow { AnalyticsProperty(firstVisibleItemIndex, firstVisibleItemScrollOffset) }.collect(RecipeCountCollector(viewModel, 0))
}
