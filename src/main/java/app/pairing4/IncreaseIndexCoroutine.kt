package app.pairing4

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the pager forward to the next page.
 */
internal class IncreaseIndexCoroutine(
    private val pager: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is one above the current page, so page 3 goes to 4. The index is passed on
        // without a bounds check here.
        val targetIndex = pager.currentPage + 1
        pager.scrollToPage(targetIndex)
    }
}
