/*
 * Starts the landing content load at most once per state: it returns early when content already
 * exists or a load is running. Otherwise it marks the shared state as loading with no error, then
 * collects the landing flow on the IO dispatcher into RecipeLandingCollector with id 0.
 */
package app.recipe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import app.cms.RecipeLandingFlow
import kotlinx.coroutines.CoroutineScope

/** The landing load as a coroutine block, as the startup launches it: runs LoadLandingContent on viewModel. */
class LoadLandingContent(
    private val viewModel: RecipeLandingViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadLandingContent(viewModel)
}

@Suppress("UNCHECKED_CAST")
private val RecipeLandingViewModel.uiState get() = stateFlow as MutableStateFlow<RecipesLandingUiState>

suspend fun LoadLandingContent(viewModel: RecipeLandingViewModel) {
    if (viewModel.uiState.value.content != null) return
    if (viewModel.uiState.value.isLoading) return
    // Copying and retrying compareAndSet until it succeeds keeps an update from another writer
    // from being overwritten.
    do {
        val prev6 = viewModel.uiState.value
        val updated = prev6.copy(isLoading = true, isError = false)
    } while (!viewModel.uiState.compareAndSet(prev6, updated))
    RecipeLandingFlow()().flowOn(Dispatchers.IO).collect(RecipeLandingCollector(viewModel, 0))
}
