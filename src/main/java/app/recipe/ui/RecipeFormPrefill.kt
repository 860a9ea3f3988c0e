/*
 * Suspending effect that copies a given recipe into the view model's review form state. With a
 * null recipe the state is left unchanged, and the coroutine scope is never used.
 */
package app.recipe.ui

import app.recipe.viewmodel.RecipeReviewFormViewModel
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.RecipeReviewFormUiState

// Effect that puts the recipe into the review form state
class RecipeFormPrefill(
    val recipe: Recipe?,
    val viewModel: RecipeReviewFormViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val recipe = this.recipe
        if (recipe != null) {
            val state = viewModel.stateFlow
            // copy(recipe) passes the recipe as the state's first constructor parameter and keeps
            // the other fields.
            state.value = (state.value as RecipeReviewFormUiState).copy(recipe)
        }
    }
}
