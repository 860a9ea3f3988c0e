package app.cook

import app.ui.pairing.LazyState
import app.ui.pairing.PagerState

suspend fun scrollThenInvokeEffect(pagerState: PagerState, onScrolled: () -> Unit) {
    LazyState.scrollToPage(pagerState, 0)
    // This runs only after the suspending scroll to page 0 has returned.
    onScrolled()
}
