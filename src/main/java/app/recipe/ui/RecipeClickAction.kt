package app.recipe.ui

import com.landevo.app.recipe.model.RecipeDetailsUiState

/**
 * A recipe header's click: hands the shown recipe to onEvent. kind 29 is the only body.
 */
class RecipeClickAction(
    private val kind: Int,
    private val onEvent: (Any?) -> Unit,
    private val uiState: RecipeDetailsUiState,
) : () -> Unit {
    override fun invoke() {
        onEvent(uiState.recipe)
    }
}
