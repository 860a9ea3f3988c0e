/*
 * Jumps the pager to page 0 without animation, then calls onScrolled.
 */
package app.cook

import androidx.compose.foundation.pager.PagerState

suspend fun scrollThenInvokeEffect(pagerState: PagerState, onScrolled: () -> Unit) {
    pagerState.scrollToPage(0)
    onScrolled()
}
