package app.cook

import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState

/**
 * Jumps the pager to the page held in indexState unless it is already current; the state is read
 * separately for the check and the scroll.
 */
suspend fun scrollToStateIndexEffect(pagerState: PagerState, indexState: State<Int>) {
    if (pagerState.currentPage != indexState.value) {
        pagerState.scrollToPage(indexState.value)
    }
}
