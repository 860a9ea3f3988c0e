package app.recipe.ui

import app.recipe.viewmodel.RecipeIngredientsViewModel
import android.content.Context
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences
import kotlinx.coroutines.CoroutineScope

/**
 * IngredientsServingUpdater Lambda - Initializes the ingredients UI state from the recipe
 */
class IngredientsServingUpdater(
    private val recipe: Recipe?,
    private val viewModel: RecipeIngredientsViewModel,
    private val context: Context
) {
    /**
     * The coroutineScope argument is not used here; the state update below runs synchronously.
     */
    operator fun invoke(coroutineScope: CoroutineScope) {
        // A null recipe leaves the current state untouched.
        recipe ?: return

        val unitOfMeasurement = Preferences.getCurrentMeasurement(context)
        // Clears any earlier ingredient selection. Both the selected and the converted serving
        // size start at the recipe's minimum serving size.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            recipe = recipe,
            ingredientGroups = recipe.ingredientGroups,
            selectedIngredients = emptyList(),
            services = recipe.servingSizes,
            selectedServingSize = recipe.metaSection.servingSizeMin,
            convertedRecipeServingSize = recipe.metaSection.servingSizeMin,
            disableServingSizeSlider = recipe.disableServingSizeSlider,
            uom = unitOfMeasurement,
            isLoading = false,
            errorMessage = null
        )
    }
}
