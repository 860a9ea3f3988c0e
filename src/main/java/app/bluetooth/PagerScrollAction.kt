package app.bluetooth

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Turns the controller pager one page back (role 2) or forward (role 3), within its pages. */
class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val role: Int
) : () -> Unit {
    override fun invoke() {
        val target = if (role == 2) pagerState.currentPage - 1 else pagerState.currentPage + 1
        if (target in 0 until pagerState.pageCount) {
            scope.launch { pagerState.animateScrollToPage(target) }
        }
    }
}
