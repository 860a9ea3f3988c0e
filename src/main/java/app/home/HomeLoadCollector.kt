/*
 * Loads the home landing content at most once per need: it returns early when content already
 * exists or a load is running. Otherwise it marks the state as loading with the error flag
 * cleared, then collects the content page flow on the IO dispatcher into a result collector in
 * mode 0. Finally it updates grill padding from the cache.
 */
package app.home

import app.cms.ContentPageFlow
import app.grill.cache.GrillCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeLoadCollector(
    val state: ContentViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend(): Unit {
        if (state.state.value.content != null) {
            return
        }

        val uiState = state.state_
        if (uiState.value.isLoading) {
            return
        }
        // Retries compareAndSet until the read and the write see the same value, so fields changed
        // concurrently by others are kept.
        while (true) {
            val current = uiState.value
            val updated =
                uiState.compareAndSet(
                    current,
                    current.copy(
                        isLoading = true,
                        isError = false,
                    ),
                )
            if (updated) {
                break
            }
        }

        flow<Any?> { ContentPageFlow(this) }
            .flowOn(Dispatchers.IO)
            .collect(LandingResultCollector(state, 0))
        // Runs only after collection of the flow has finished.
        state.updateGrillPadding(GrillCache.hasActiveCook())
    }
}
