package app.cook

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls the list back to its first item. */
fun cookResetCoroutine(listState: LazyListState): suspend CoroutineScope.() -> Unit = {
    listState.scrollToItem(0)
}
