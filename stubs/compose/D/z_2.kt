// Stand-in for Jetpack Compose foundation lazy lists: the scrollToItem block (LazyListState.scrollToItem's
// scroll lambda) under its made-up name z_2: the state, the item index and the offset in it.
package D

class z_2(@JvmField val state: A_2, @JvmField val index: Int, @JvmField val scrollOffset: Int, continuation: Any?) {
    suspend fun run() = state.scrollToItem(index, scrollOffset)
}
