package app.cook

import app.ui.pairing.LazyState
import app.ui.pairing.PagerState

suspend fun scrollToStartEffect(pagerState: PagerState) {
    // Always scrolls to page 1, even when the pager is already there.
    LazyState.scrollToPage(pagerState, 1)
}
