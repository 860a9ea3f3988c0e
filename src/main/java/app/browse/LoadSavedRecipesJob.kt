/*
 * Loads the first page of saved recipes into SeeAllUiState and converts repository pages into the
 * SeeAllCarouselResponse shape the list mapping expects. loadSavedRecipes clears recipeQuery,
 * collects pages and writes each one to the state. buildSeeAllResponse runs once per page and
 * writes that page's next token to recipeQuery, where loadMoreSavedRecipes picks it up. Any
 * exception stops loading and sets an error message.
 */
package app.browse

import com.landevo.app.GarrerixApplication
import com.landevo.app.R
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import com.landevo.app.repository.SavedRecipesPage
import com.landevo.app.repository.SavedRecipesRepository
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SeeAllViewModel.loadSavedRecipes() {
    uiState.update { it.copy(isLoading = true, error = null) }
    recipeQuery = null // Reset pagination state
    try {
        val repo = SavedRecipesRepository()
        // Each emitted page replaces items instead of appending, so only the latest page stays
        // shown.
        repo.loadSavedRecipes().collect { result ->
            // A failed page throws here and ends in the catch below.
            val carouselResponse = buildSeeAllResponse(result.getOrThrow())
            val items = mapCarouselNodes(carouselResponse.nodes)
            uiState.update {
                it.copy(
                    isLoading = false,
                    title = carouselResponse.title,
                    items = items.toMutableList(),
                    totalCount = carouselResponse.totalCount,
                    hasNextPage = carouselResponse.hasNextPage,
                    endCursor = carouselResponse.endCursor
                )
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to load saved recipes")
        uiState.update {
            it.copy(isLoading = false, error = "Failed to load saved recipes")
        }
    }
}

/**
 * Builds a SeeAllCarouselResponse from a saved-recipes page, and keeps its next token in
 * recipeQuery for the next loadMoreSavedRecipes. The count shown is the user's total saved ids.
 */
internal fun SeeAllViewModel.buildSeeAllResponse(page: SavedRecipesPage): SeeAllCarouselResponse {
    // A missing token stays null here, while endCursor below turns it into an empty string.
    recipeQuery = page.nextToken
    // The typename is always "Recipe", and the thumbnail is the first asset's url, or an empty
    // string when the recipe has no assets.
    return SeeAllCarouselResponse(
        title = GarrerixApplication.instance.getString(R.string.saved_recipes_heading),
        endCursor = page.nextToken ?: "",
        hasNextPage = page.hasMore,
        totalCount = Preferences.user.savedContentIds.size,
        nodes = page.recipes.map { recipe ->
            CarouselNodeResponse(
                id = recipe.id,
                typename = "Recipe",
                title = recipe.title,
                thumbnailUrl = recipe.assets.firstOrNull()?.url ?: ""
            )
        }
    )
}
