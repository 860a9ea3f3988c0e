package app.cook

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** LaunchCoroutineAction's next-page body (variant 0): scrollToEndEffect, the pager to its second page. */
class NextPageCoroutine(@JvmField val pagerState: PagerState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToEndEffect(pagerState)
}
