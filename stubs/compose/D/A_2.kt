// Stand-in for Jetpack Compose foundation lazy lists: the list state (LazyListState) under its made-up
// name A_2, built from the first visible item's index and scroll offset, as its saver restores it.
package D

import androidx.compose.foundation.lazy.LazyListState

open class A_2(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) :
    LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
    /** scroll(priority, block): runs the scrollToItem block at once (the renderer has no other scroll in progress). */
    suspend fun e(priority: androidx.compose.foundation.t0_2, block: z_2) = block.run()

    /** scrollPosition under its made-up name e: a() is the first visible item's index, b() its scroll offset. */
    @JvmField val e = ScrollPosition(this)

    class ScrollPosition(private val state: LazyListState) {
        fun a(): Int = state.firstVisibleItemIndex
        fun b(): Int = state.firstVisibleItemScrollOffset
    }
}

