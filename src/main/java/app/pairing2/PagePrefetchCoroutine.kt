/*
 * Instantly scrolls the list so item min sits at the top, shifted by current pixels.
 */
package app.pairing2

import androidx.compose.foundation.lazy.LazyListState

suspend fun PagePrefetchCoroutine(
    pager: LazyListState,
    min: Int,
    current: Int
) {
    pager.scrollToItem(min, current)
}
