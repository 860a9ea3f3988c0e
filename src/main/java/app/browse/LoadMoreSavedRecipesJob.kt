/*
 * Appends the next page of saved recipes to the view model's list, starting from the token held in
 * recipeQuery. Each collected page goes through buildSeeAllResponse, which stores the following
 * token. Its items are added after the current ones along with new paging fields. On failure,
 * isLoadingMore is cleared and the error field is left untouched.
 */
package app.browse

import com.landevo.app.repository.SavedRecipesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SeeAllViewModel.loadMoreSavedRecipes() {
    uiState.update { it.copy(isLoadingMore = true) }
    try {
        val repo = SavedRecipesRepository()
        repo.loadSavedRecipes(recipeQuery).collect { result ->
            val carouselResponse = buildSeeAllResponse(result.getOrThrow())
            val newItems = mapCarouselNodes(carouselResponse.nodes)
            uiState.update { current ->
                current.copy(
                    isLoadingMore = false,
                    items = current.items + newItems,
                    hasNextPage = carouselResponse.hasNextPage,
                    endCursor = carouselResponse.endCursor
                )
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to load more saved recipes")
        uiState.update { it.copy(isLoadingMore = false) }
    }
}
