package app.cook

import app.lazylist.CookViewModel
import app.runtime2.AnalyticsProperty

/**
 * Reads where a list is scrolled (its first visible item and that item's offset) as a pair, for a
 * snapshotFlow. kind is the call site's number.
 */
class CookViewModelReader(private val listState: CookViewModel, private val kind: Int) : () -> AnalyticsProperty {
    override fun invoke(): AnalyticsProperty =
        AnalyticsProperty(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
}
