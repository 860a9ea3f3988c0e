/*
 * Turns snapshot reads from a view model into a flow and hands each emitted value to a collector
 * built from the store, mode and UI state holder.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.lazylist.CookViewModel
import app.cook.CookViewModelReader
import app.flow.SearchStateCollector
import app.search2.LearnStore
import app.search2.SearchUiState
import app.search.model.ContentMode

class CollectLearnFlow(
    private val source: CookViewModel,
    private val store: LearnStore,
    private val mode: ContentMode,
    private val stateHolder: MutableState<SearchUiState>,
) {
    /**
     * Suspends for as long as collection runs; snapshotFlow re-runs the reader and emits whenever
     * the snapshot state it read changes.
     */
    suspend fun run() {
        snapshotFlow(CookViewModelReader(source, 9))
            .collect(SearchStateCollector(store, mode, stateHolder, 6))
    }
}
