/*
 * Tells LearnStore the grid's first visible item index each time it changes.
 */
package app.search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.search2.LearnStore

@Composable
fun ResultsCollector(
    gridState: LazyGridState,
    store: LearnStore
) {
    LaunchedEffect(gridState) {
        // snapshotFlow emits only distinct values, so frames that keep the same index do not call
        // the store.
        snapshotFlow { gridState.firstVisibleItemIndex }
            .collect { store.updateFirstVisibleIndex(it) }
    }
}
