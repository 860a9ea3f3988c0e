package app.browse

import android.content.Context
import app.graphql.schema.SearchLearningContentFilterInput
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import u5.K_2

/**
 * Loads learning content in the "Grill Care" category.
 */
internal suspend fun SeeAllViewModel.loadZendaTra(context: Context) {
    uiState.update { it.copy(isLoading = true, error = null) }
    try {
        val category = "Grill Care"
        Timber.d("searchLearningContentByCategory: $category")
        val filter = SearchLearningContentFilterInput(K_2(listOf(category)))
        val searchObservable = contentRepository.searchLearningContent(null, filter, 0)
        // Takes only the first emission. An observable that completes empty makes await throw, and
        // the catch below handles it.
        val response = searchObservable.firstOrError().await()
        // A null response throws on !!, which becomes the error message below. nbHits is the total
        // count, so 25 hits gives hasNextPage true and 20 gives false.
        val carouselResponse = buildSeeAllResponse(response!!, response.nbHits, context)
        val items = mapCarouselNodes(carouselResponse.nodes)
        // endCursor is not set here, so any cursor left from an earlier load remains.
        uiState.update {
            it.copy(
                isLoading = false,
                title = carouselResponse.title,
                items = items,
                totalCount = carouselResponse.totalCount,
                hasNextPage = carouselResponse.hasNextPage,
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
        uiState.update {
            it.copy(isLoading = false, error = "Failed to load grill care content")
        }
    }
}
