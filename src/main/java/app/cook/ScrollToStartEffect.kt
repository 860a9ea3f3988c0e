package app.cook

import androidx.compose.foundation.pager.PagerState

/**
 * Suspends while the pager jumps, without animation, to page index 1.
 */
suspend fun scrollToStartEffect(pagerState: PagerState) {
    pagerState.scrollToPage(1)
}
