// Stand-in for Jetpack Compose foundation's pager state under the names this package gives it (a plain renderer):
// PagerState is the pager stand-in's state with its scroll position (the current page, read as a property or a
// call); LazyState is the same state seen as a list of items (itemCount, the drag offset of a gesture), and its
// companion holds the scroll calls the files make (scrollToPage, scrollToIndex), which jump without animation.
package app.ui.pairing

import androidx.compose.runtime.T0_2

open class PagerState(currentPage: Int = 0, private val count: () -> Int = { 0 }) :
    androidx.compose.foundation.pager.PagerState(currentPage) {
    override val pageCount: Int get() = count()
    val scrollPosition = ScrollPosition(this)
}

class ScrollPosition(private val state: androidx.compose.foundation.pager.PagerState) {
    val currentPage: Int get() = state.currentPage
    fun currentPage(): Int = state.currentPage
    fun currentIndex(): Int = state.currentPage
}

open class LazyState(currentPage: Int = 0, count: () -> Int = { 0 }) : PagerState(currentPage, count) {
    fun itemCount(): Int = pageCount

    /** The offset of the drag in progress (a packed z0.b_2), reset when a gesture starts. */
    @JvmField val dragOffset: T0_2<Any?> = T0_2(null)

    /** The pinned pages (LazyLayoutPinnedItemList): none pinned in the plain renderer. */
    @JvmField val pinnedItems: MutableList<Any?> = mutableListOf()

    companion object {
        suspend fun scrollToPage(state: androidx.compose.foundation.pager.PagerState, page: Int) = state.scrollToPage(page)
        suspend fun scrollToIndex(state: androidx.compose.foundation.pager.PagerState, index: Int) = state.scrollToPage(index)
    }
}
