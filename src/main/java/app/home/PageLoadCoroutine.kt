package app.home

import androidx.compose.foundation.t0_2
import kotlinx.coroutines.CoroutineScope
import lists.ListState
import lists.ScrollToItem

class PageLoadCoroutine(
    private val state: PageInfo,
    private val loader: ListState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Scroll to the first item
        if (state.refreshCount > 0L) {
            loader.scroll(t0_2.Default, ScrollToItem(loader, 0, 0, null))
        }
    }
}
