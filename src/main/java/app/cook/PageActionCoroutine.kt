package app.cook

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** LaunchCoroutineAction's variant 2 body: scrollThenInvokeEffect, the pager back to its first page, then action. */
class PageActionCoroutine(@JvmField val pagerState: PagerState, @JvmField val action: wd.a_2, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollThenInvokeEffect(pagerState) { action() }
}
