package app.flow

import androidx.compose.runtime.MutableState
import app.runtime2.AnalyticsProperty
import app.search.model.ContentMode
import app.search2.LearnStore
import app.search2.SearchUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps each scroll position (a pair of the first visible item and its offset) in the store, then
 * puts the store's state into stateHolder. kind is the call site's number.
 */
class SearchStateCollector(
    private val store: LearnStore,
    private val mode: ContentMode,
    private val stateHolder: MutableState<SearchUiState>,
    private val kind: Int,
) : FlowCollector<AnalyticsProperty> {
    override suspend fun emit(value: AnalyticsProperty) {
        store.updateCounts((value.first as Number).toInt(), (value.second as Number).toInt())
        stateHolder.value = store.state.value
    }
}
