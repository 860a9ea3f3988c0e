package app.home

import app.cms.ContentPageFlow
import app.compose.lambda.LandingPageBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class HomeRefreshCollector(
    val state: ContentViewModel,
) {

    /**
     * Unlike the initial load, this runs even when content exists or loading is already set.
     */
    suspend fun invokeSuspend(): Unit {
        val uiState = state.state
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
            .collect(LandingResultCollector(state, 1))
    }
}
