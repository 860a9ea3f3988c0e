package app.cook

import kotlinx.coroutines.CoroutineScope

/**
 * The launched body that resets the cook list: the list goes back to its first item.
 */
class CookResetCoroutine(val listState: D.A_2, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
