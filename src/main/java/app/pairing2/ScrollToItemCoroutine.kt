package app.pairing2

/**
 * scrollToItem
 * -------------
 * Suspending helper that scrolls a lazy list to a specific target item.
 *
 * Behavior:
 *  1. Finds the index of `centeredItem` in `items`.
 *  2. If found (index >= 0):
 *     - Computes the target index from the index in the list and `extraOffset`.
 *     - Uses a scroll offset of (viewportHeight / 2) when `alignCenter` is true, 0 otherwise.
 *     - Scrolls `listState` to that index and offset.
 *  3. If not found, does nothing.
 *
 * Parameters:
 *  - items:          Full ordered list used to locate the anchor item.
 *  - centeredItem:   Value to locate in the list (compared with equality).
 *  - extraOffset:    Base offset added to the target index (e.g. for padding/headers).
 *  - alignCenter:    If true, apply the offset derived from viewportHeight.
 *  - viewportHeight: Used for the scroll offset when `alignCenter` is true.
 *  - listState:      The list state to scroll.
 */
suspend fun ScrollToItemCoroutine(
    items: List<Any?>,
    centeredItem: Int?,
    extraOffset: Int,
    alignCenter: Boolean,
    viewportHeight: Float,
    listState: D.A_2
) {
    // Locate the target item in the list (equality-based).
    val indexInList = items.indexOf(centeredItem)

    // Only scroll if the anchor exists in the provided items.
    if (indexInList >= 0) {

        // Combine base offset provided by caller with the in-list offset.
        val indexOffset = indexInList + extraOffset

        // Scroll offset within the target item.
        val centeredItemOffset =
            if (alignCenter) (viewportHeight / 2).toInt()
            else 0

        // Clamp to a non-negative index.
        val maxValue = maxOf(0, indexOffset)

        // Scroll with default priority.
        listState.e(
            androidx.compose.foundation.t0_2.Default,
            D.z_2(listState, maxValue, centeredItemOffset, null)
        )
    }
}
