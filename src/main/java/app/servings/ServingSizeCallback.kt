package app.servings

import app.recipe.viewmodel.RecipeIngredientsViewModel
import com.landevo.app.network.graphql.model.recipe.RecipeServingSize
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import io.reactivex.functions.Consumer

/**
 * Receives a recipe's serving sizes (kind 2, the ingredients screen): they become the screen's
 * serving size data, the requested serving count is selected and its ingredients are shown, and
 * loading ends.
 */
class ServingSizeCallback(
    private val viewModel: RecipeIngredientsViewModel,
    private val servings: Int,
    private val kind: Int,
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val servingSizes = value as List<RecipeServingSize>
        val state = viewModel._state.value as RecipeIngredientsUiState
        viewModel._state.value = state.copy(
            servingSizeData = servingSizes,
            currentServingSize = servings,
            ingredients = RecipeIngredientsViewModel.findIngredientsForServings(servings, servingSizes),
            isLoading = false,
            error = null,
        )
    }
}
