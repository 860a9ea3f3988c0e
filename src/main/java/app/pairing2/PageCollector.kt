/*
 * Reacts to a list starting and stopping scrolling. While it scrolls, it fires scrollHandler once
 * the centered item maps to a page other than currentPage. After scrolling settles, it snaps the
 * list and reports the centered page through onPageSelected. Both paths find the centered item
 * through findClosestPage and map list indices to pages by skipping pageOffset leading items.
 */
package app.pairing2

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import dialogs.ActionHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs
import kotlin.math.max

class PageCollector(
    private val pager: LazyListState,
    private val pageOffset: Int,
    private val animate: Boolean,
    private val threshold: Float,
    private val pageIndices: ArrayList<Int>,
    private val pages: List<Int>,
    private val currentPage: Int?,
    private val onPageSelected: (Any?) -> Unit,
    private val scrollHandler: ActionHolder,
    private val scrollState: MutableState<LazyListLayoutInfo>
) : FlowCollector<Boolean> {
    companion object {
        // Index of the visible item whose center lies nearest to the viewport's vertical center.
        fun findClosestPage(state: MutableState<LazyListLayoutInfo>): Int? {
            val center = state.value.viewportSize.height / 2

            var result: LazyListItemInfo? = null
            for (element in state.value.visibleItemsInfo) {
                val current=element

                if(result==null) {result=current}
                else{
                    // The strict comparison keeps the earlier item on ties: with center 500, items
                    // centered at 400 and 600 both lie 100 away, and the first one wins.
                    if ((abs(((result.offset + (result.size / 2)) - center))>(abs(((current.offset + (current.size / 2)) - center)))))
                    {result=current}
                }
            }

            // Null when no items are visible.
            return result?.index
        }
    }
    override suspend fun emit(value: Boolean){onScrollChanged(value)}
    suspend fun onScrollChanged(isScrolling: Boolean) {
        if (isScrolling) {
            findClosestPage(scrollState)?.let { page ->
                if (page >= pageOffset && page < pageIndices.size - pageOffset) {
                    // Example: with pageOffset 2 and 10 indices, list indices 2 to 7 are allowed,
                    // and index 4 reads pages[2].
                    val idx = pages[page - pageOffset]
                    if (idx != currentPage) { scrollHandler.action() }
                }
            }
        } else {
            delay(100)
            // Waiting 100 ms lets a fling or a new drag resume; if scrolling has restarted, this
            // settle pass is dropped.
            if (pager.isScrollInProgress) return

            val closest = findClosestPage(scrollState) ?: return
            val min = max(0, closest - pageOffset)
            // A Float threshold divided by 2L stays a Float and is then truncated: threshold 45f
            // gives a 22 pixel offset.
            val step = if (animate) (threshold / 2L).toInt() else 0

            // A failed or timed-out scroll does not stop the selection below.
            try {
                withTimeout(5000) { PagePrefetchCoroutine(pager, min, step) }
            } catch (e: TimeoutCancellationException) {
            } catch (e: CancellationException) {
                // TimeoutCancellationException is a CancellationException, so it must be caught
                // first; other cancellations are rethrown so the collector still stops.
                throw e
            } catch (e: Exception) {
            }

            // Uses the index found before the snap, not one read again afterwards.
            if (closest >= pageOffset && closest < pageIndices.size - pageOffset) {
                val pageId = pages[closest - pageOffset]
                if (pageId != currentPage) { onPageSelected(pageId) }
            }
        }
    }
}
