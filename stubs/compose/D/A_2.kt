// Stand-in for Jetpack Compose foundation lazy lists: the list state (LazyListState) under its made-up
// name A_2, built from the first visible item's index and scroll offset, as its saver restores it.
package D

import androidx.compose.foundation.lazy.LazyListState

open class A_2(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) :
    LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
