package app.browse

import com.landevo.app.repository.SavedRecipesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SeeAllViewModel.loadSavedRecipes() {
    uiState.update { it.copy(isLoading = true, error = null) }
    // Cleared before the first page, because loadMoreSavedRecipes passes recipeQuery to the
    // repository.
    recipeQuery = null // Reset pagination state
    try {
        val repo = SavedRecipesRepository()
        // Each emission replaces the list instead of appending, so the last one wins. collect
        // returns only when the flow completes.
        repo.loadSavedRecipes().collect { carouselResponse ->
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
