/*
 * Fills the ingredients screen state from a loaded recipe in a single write. When invoked with a
 * non-null recipe, it reads the current unit of measurement from preferences. It then copies the
 * view model's state with the recipe's ingredient groups, serving sizes and slider flag, and
 * clears the loading flag and the error.
 */
package app.recipe.ui

import app.recipe.viewmodel.RecipeIngredientsViewModel
import android.content.Context
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import kotlinx.coroutines.CoroutineScope

/**
 * IngredientsServingUpdater Lambda - Initializes the ingredients UI state from the recipe
 */
class IngredientsServingUpdater(
    private val recipe: Recipe?,
    private val viewModel: RecipeIngredientsViewModel,
    private val context: Context
) {
    operator fun invoke(coroutineScope: CoroutineScope) {
        // A null recipe returns at once and leaves the state untouched, including any loading
        // flag.
        recipe ?: return

        // The preference is read each time this runs, so a unit changed later only takes effect on
        // the next invocation.
        val unitOfMeasurement = Preferences.getCurrentMeasurement(context)
        // Both the current and the default serving size start at the recipe's minimum serving size.
        viewModel.stateFlow.value = (viewModel.stateFlow.value as RecipeIngredientsUiState).copy(
            recipe = recipe,
            ingredients = recipe.ingredientGroups,
            servingSizeList = recipe.servingSizes,
            currentServingSize = recipe.metaSection.servingSizeMin,
            defaultServingSize = recipe.metaSection.servingSizeMin,
            disableServingSizeSlider = recipe.disableServingSizeSlider,
            currentMeasurement = unitOfMeasurement,
            isLoading = false,
            error = null
        )
    }
}
