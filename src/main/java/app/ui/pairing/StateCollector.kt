/*
 * Hands source to H1_2.e with a block that runs updateScrollState, using the block's receiver as
 * the collector.
 */
package app.ui.pairing

import y.H1_2

internal suspend fun collectState(source: androidx.compose.ui.input.pointer.PointerInputScope, lazyState: LazyState) {
    H1_2.e(source) { updateScrollState(lazyState, this) }
}
