package app.search

import androidx.compose.runtime.MutableState
import app.search2.LearnStore
import app.search2.SearchUiState
import app.search.model.ContentMode
import kotlinx.coroutines.delay

class DebouncedLearnSave(
    private val mode: ContentMode,
    private val store: LearnStore,
    private val stateHolder: MutableState<SearchUiState>,
) {
    /**
     * Returns at once outside LEARN mode or when the query is empty. Otherwise it saves only after
     * a 300 ms pause.
     */
    suspend fun run() {
        if (mode != ContentMode.LEARN) return
        val query = stateHolder.value.searchQuery
        if (query.isEmpty()) return
        delay(300)
        // The query is read again so the save uses the value current after the delay.
        runSearch(store, ContentMode.LEARN, stateHolder.value.searchQuery, null, null, true)
    }
}
