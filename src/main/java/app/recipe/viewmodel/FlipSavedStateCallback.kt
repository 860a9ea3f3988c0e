package app.recipe.viewmodel

import app.ui.ValueCallback
import com.landevo.app.network.graphql.model.recipe.Recipe
import timber.log.Timber

/**
 * The save toggle's results for [recipe] (kind 0: the request went through, kind 1: it failed). Success keeps the
 * new saved state in Preferences; failure puts the view model's flag back to what it was before the flip.
 */
class FlipSavedStateCallback(
    private val recipe: Recipe,
    private val viewModel: RecipeDetailsViewModel,
    private val wasRecipeSaved: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            Timber.a.a("flipSavedState: recipeId=${recipe.id} saved=${!wasRecipeSaved}")
            ValueCallback(recipe, !wasRecipeSaved, 1).invoke(true)
        } else {
            Timber.a.f(value as Throwable, "flipSavedState failed for recipe ${recipe.id}")
            viewModel.isSaved.value = wasRecipeSaved
        }
        return Unit
    }
}
