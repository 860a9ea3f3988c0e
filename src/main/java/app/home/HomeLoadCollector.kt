package app.home

import app.cms.ContentPageFlow
import app.compose.lambda.LandingPageBlock
import app.grill.cache.GrillCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class HomeLoadCollector(
    val state: ContentViewModel,
) {

    suspend fun invokeSuspend(): Unit {
        // Does nothing if content is already present or a load is running.
        if (state.state.value.content != null) {
            return
        }

        val uiState = state.state
        if (uiState.value.isLoading) {
            return
        }
        // Retries until the loading flag is set without overwriting a concurrent update.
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

        ContentPageFlow(LandingPageBlock(2, null))
            .flowOn(Dispatchers.IO)
            .collect(LandingResultCollector(state, 0))
        // Padding is updated only after the flow has finished collecting.
        state.updateGrillPadding(GrillCache.hasActiveCook())
    }
}
