package app.recipe

import com.landevo.app.repository.SavedRecipesRepository
import kotlinx.coroutines.CoroutineScope

/** The saved recipes load as a coroutine block, as the startup launches it: runs LoadSavedRecipes on viewModel. */
class LoadSavedRecipes(
    private val viewModel: RecipeLandingViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadSavedRecipes(viewModel)
}

suspend fun LoadSavedRecipes(viewModel: RecipeLandingViewModel) {
    // A new repository is created per call, and results go to collector id 1.
    SavedRecipesRepository().loadSavedRecipes().collect(RecipeLandingCollector(viewModel, 1))
}
