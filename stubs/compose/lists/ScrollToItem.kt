// Stand-in for Jetpack Compose foundation: LazyListState.scrollToItem's scroll block under the made-up name
// lists.ScrollToItem (state, index, scroll offset, continuation); run by LazyListState.scroll, it moves the list to index.
package lists

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation

class ScrollToItem(private val state: LazyListState, private val index: Int, private val scrollOffset: Int, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = state.scrollToItem(index, scrollOffset)
}
