/*
 * Scrolls back one item; at index 0 the target is -1, so nothing happens.
 */
package app.ui.pairing

internal suspend fun scrollToPrevious(lazyState: LazyState) {
    val previousItemIndex = lazyState.scrollPosition.currentIndex() - 1
    if (previousItemIndex < 0) return
    LazyState.scrollToIndex(lazyState, previousItemIndex)
}
