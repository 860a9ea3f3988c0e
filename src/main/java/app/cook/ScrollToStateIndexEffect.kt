package app.cook

import androidx.compose.runtime.State
import app.ui.pairing.LazyState
import app.ui.pairing.PagerState

suspend fun scrollToStateIndexEffect(pagerState: PagerState, indexState: State<Int>) {
    // Compares against the state's value at call time and skips the scroll if the pager is already
    // on it.
    if (pagerState.scrollPosition.currentPage != indexState.value) {
        LazyState.scrollToPage(pagerState, indexState.value)
    }
}
