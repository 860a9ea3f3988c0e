/*
 * Keeps only the pager state: the completion argument and the coroutine scope are ignored when the
 * body runs.
 */
package app.cook

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** LaunchCoroutineAction's previous-page body (variant 1): scrollToStartEffect. */
class PreviousPageCoroutine(@JvmField val pagerState: PagerState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToStartEffect(pagerState)
}
