/*
 * Scrolls forward one item; at index 4 of 5 items the target 5 is out of range, so nothing
 * happens.
 */
package app.ui.pairing

internal suspend fun scrollToNext(lazyState: LazyState) {
    val nextItemIndex = lazyState.scrollPosition.currentIndex() + 1
    if (nextItemIndex >= lazyState.itemCount()) return
    LazyState.scrollToIndex(lazyState, nextItemIndex)
}
