/*
 * Forces a reload of the home landing content. Unlike the load path, it checks neither for
 * existing content nor for a running load. It sets loading with the error cleared through a
 * compareAndSet retry loop, then collects the content page flow into a result collector with mode
 * 1.
 */
package app.home

import app.cms.ContentPageFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRefreshCollector(
    val state: ContentViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend(): Unit {
        val uiState = state.state_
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

        // flowOn moves only the upstream work to IO; the collector still runs in the caller's
        // context.
        flow<Any?> { ContentPageFlow(this) }
            .flowOn(Dispatchers.IO)
            .collect(LandingResultCollector(state, 1))
    }
}
