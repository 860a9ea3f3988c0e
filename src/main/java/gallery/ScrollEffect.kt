package gallery

import androidx.compose.foundation.lazy.LazyListState

/**
 * The gallery's scroll effect (a suspending (scope) block run by the composition): scrolls the
 * row's list to the gallery's selected entry.
 */
class ScrollEffect(
    private val state: GalleryState,
    private val listState: LazyListState,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { listState.scrollToItem(state.selectedIndex) }
        return (block as Function1<Any?, Any?>).invoke(continuation)
    }
}
