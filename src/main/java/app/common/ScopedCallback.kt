package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A callback that also turns its pager (role 19, the one the files build: the cook setup's protein pick): the
 * value goes to callback first, then the pager scrolls on to its next page in scope.
 */
class ScopedCallback(
    @JvmField val callback: Function1<*, *>,
    @JvmField val scope: CoroutineScope,
    @JvmField val pagerState: F.c_2,
    @JvmField val role: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (callback as (Any?) -> Any?).invoke(value)
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        return Unit
    }
}
