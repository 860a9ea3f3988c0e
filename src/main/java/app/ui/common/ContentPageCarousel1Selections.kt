package app.ui.common

import D.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ReloadEffect's launched block (called with the launch's scope and continuation): the reloaded list scrolls
 * back to its first item.
 */
class ContentPageCarousel1Selections(
    @JvmField val listState: A_2,
    @JvmField val continuation: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (scope as CoroutineScope).launch { listState.scrollToItem(0) }
        return Unit
    }
}
