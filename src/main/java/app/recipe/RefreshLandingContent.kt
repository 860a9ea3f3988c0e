/*
 * Reloads landing content without the early returns LoadLandingContent makes for existing content
 * or a running load. It sets loading with no error through a compare-and-set retry loop, then
 * collects the landing flow on the IO dispatcher into RecipeLandingCollector with id 2.
 */
package app.recipe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import app.cms.RecipeLandingFlow
import kotlinx.coroutines.CoroutineScope

/** The landing refresh as a coroutine block, as RecipeStateUpdater launches it: runs RefreshLandingContent on viewModel. */
class RefreshLandingContent(
    private val viewModel: RecipeLandingViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the block only suspends until the refresh finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = RefreshLandingContent(viewModel)
}

@Suppress("UNCHECKED_CAST")
private val RecipeLandingViewModel.uiState get() = stateFlow as MutableStateFlow<RecipesLandingUiState>

suspend fun RefreshLandingContent(viewModel: RecipeLandingViewModel) {
    do {
        val prev5 = viewModel.uiState.value
        val updated = prev5.copy(isLoading = true, isError = false)
    } while (!viewModel.uiState.compareAndSet(prev5, updated))
    RecipeLandingFlow()().flowOn(Dispatchers.IO).collect(RecipeLandingCollector(viewModel, 2))
}
