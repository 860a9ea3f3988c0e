package app.recipe

import com.landevo.app.repository.SavedRecipesRepository

suspend fun LoadSavedRecipes(viewModel: RecipeLandingViewModel) {
    // A new repository is created per call, and results go to collector id 1.
    SavedRecipesRepository().loadSavedRecipes().collect(RecipeLandingCollector(viewModel, 1))
}
