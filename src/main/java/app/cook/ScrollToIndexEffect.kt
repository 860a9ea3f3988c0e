package app.cook

import androidx.compose.foundation.pager.PagerState

/**
 * Jumps the pager to targetIndex, skipping the call when already on that page.
 */
suspend fun scrollToIndexEffect(pagerState: PagerState, targetIndex: Int) {
    if (pagerState.currentPage != targetIndex) {
        pagerState.scrollToPage(targetIndex)
    }
}
