/*
 * Loads one carousel by id into the view model's SeeAllUiState. It first marks loading and clears
 * the error, then awaits the carousel repository's response. The nodes are mapped to list items,
 * and title, items, count and paging fields are written in a single update. A null response or any
 * exception ends loading with an error message instead.
 */
package app.browse

import kotlinx.coroutines.flow.update
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal suspend fun SeeAllViewModel.loadCarousel(carouselId: String) {
    uiState.update { it.copy(isLoading = true, error = null) }
    try {
        val response = carouselLoader
            .getVerticalList(carouselId)
            .await() as SeeAllCarouselResponse?
        if (response == null) {
            uiState.update { it.copy(isLoading = false, error = "Content not available") }
            return
        }

        // Missing nodes give an empty item list rather than an error.
        val items = mapCarouselNodes(response.nodes ?: emptyList())

        uiState.update {
            it.copy(
                isLoading = false,
                title = response.title ?: "",
                items = items,
                totalCount = response.totalCount,
                hasNextPage = response.hasNextPage,
                endCursor = response.endCursor
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
        uiState.update {
            it.copy(
                isLoading = false,
                error = "Failed to load content"
            )
        }
    }
}
