/*
 * Scrolls the given list state to item 0 at offset 0 through scroll with t0_2.Default, but only
 * when scrollToTopTrigger is above zero; a zero or negative trigger does nothing.
 */
package app.home

import androidx.compose.foundation.t0_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState as ListState
import app.home.HomeLandingUiState as PageInfo
import lists.ScrollToItem

class PageLoadCoroutine(
    private val state: PageInfo,
    private val loader: ListState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Scroll to the first item
        if (state.scrollToTopTrigger > 0L) {
            loader.scroll(t0_2.Default, ScrollToItem(loader, 0, 0, null))
        }
    }
}
