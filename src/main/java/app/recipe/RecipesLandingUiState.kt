/*
 * Holds the immutable state of the recipe landing screen: loading and error flags, landing
 * content, saved recipes, a scroll trigger and pending search fields.
 */
package app.recipe

import com.landevo.app.network.graphql.model.RecipeLandingContent
import com.landevo.app.network.graphql.model.recipe.Recipe
import app.markdown.UiState

data class RecipesLandingUiState(
    override val isLoading: Boolean,
    override val isError: Boolean,
    val content: RecipeLandingContent?,
    val savedRecipes: List<Recipe>,
    val scrollToTopTrigger: Long,
    override val shouldShowGrillPadding: Boolean,
    val pendingRecipeId: String?,
    val pendingSearchQuery: String?,
    val isSearchMode: Boolean,
    val shouldClearSearchOnEntry: Boolean,
) : UiState {
    /**
     * Returns a copy that changes only the grill padding flag, typed as UiState so callers that
     * hold only a UiState can set it.
     */
    override fun copyWithGrillPadding(showPadding: Boolean): UiState {
        return copy(shouldShowGrillPadding = showPadding)
    }
}
