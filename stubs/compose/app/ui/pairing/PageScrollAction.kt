// Stand-in for Jetpack Compose foundation's pager accessibility actions under the name this package gives them (a plain
// renderer): kinds 0 and 2 page back (PageUp, PageLeft), 1 and 3 page forward (PageDown, PageRight). When the pager can
// move that way the page changes in the scope and the action reports true; otherwise false.
package app.ui.pairing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageScrollAction(private val state: LazyState, private val scope: CoroutineScope, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val forward = kind % 2 == 1
        val canMove = if (forward) state.canScrollForward else state.canScrollBackward
        if (!canMove) return false
        scope.launch { state.animateScrollToPage(state.currentPage + if (forward) 1 else -1) }
        return true
    }
}
