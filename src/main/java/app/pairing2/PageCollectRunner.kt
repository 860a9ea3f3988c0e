/*
 * Suspends until its coroutine is cancelled, passing each change in the list's scrolling flag to a
 * PageCollector built from the same arguments.
 */
package app.pairing2

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import dialogs.ActionHolder

suspend fun PageCollectRunner(
    pager: LazyListState,
    pageOffset: Int,
    animate: Boolean,
    threshold: Float,
    pageIndices: ArrayList<Int>,
    pages: List<Int>,
    currentPage: Int?,
    onPageSelected: (Any?) -> Unit,
    scrollHandler: ActionHolder,
    scrollState: MutableState<LazyListLayoutInfo>
) {
    // snapshotFlow emits the current flag first, then only when it differs from the last emitted
    // value.
    snapshotFlow { pager.isScrollInProgress }.collect(
        PageCollector(pager, pageOffset, animate, threshold, pageIndices, pages, currentPage, onPageSelected, scrollHandler, scrollState)
    )
}
