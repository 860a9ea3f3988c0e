package app.cook

import app.ui.pairing.LazyState
import app.ui.pairing.PagerState

/**
 * Skips the scroll when the pager already shows targetIndex, so repeated calls do nothing.
 */
suspend fun scrollToIndexEffect(pagerState: PagerState, targetIndex: Int) {
    if (pagerState.scrollPosition.currentPage != targetIndex) {
        LazyState.scrollToPage(pagerState, targetIndex)
    }
}
