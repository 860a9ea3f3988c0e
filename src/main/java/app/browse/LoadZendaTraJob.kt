/*
 * Fills SeeAllUiState with learning content from one category search, and supplies the Rx search
 * call that search uses. loadZendaTra builds a category filter and takes the first emission for
 * page 0. It converts that emission with the view model's three-argument buildSeeAllResponse,
 * using the hit count as the total, then maps the nodes to list items. searchLearningContent wraps
 * one GraphQL query in an Observable that sends a single mapped response. Any exception ends
 * loading with an error message.
 */
package app.browse

import android.content.Context
import app.cms.LearningContentSearch
import app.graphql.SearchLearningContentQuery
import app.graphql.schema.SearchLearningContentFilterInput
import com.apollographql.apollo.api.Optional
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.SearchLearningContentResponse
import io.reactivex.rxjava3.core.Observable
import io.sentry.clientreport.d_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxObservable
import timber.log.Timber

/**
 * Loads learning content in the "Grill Care" category.
 */
internal suspend fun SeeAllViewModel.loadZendaTra(context: Context) {
    uiState.update { it.copy(isLoading = true, error = null) }
    try {
        val category = "Grill Care"
        Timber.d("searchLearningContentByCategory: $category")
        // The filter holds a one-element category list, and the search text passed below is null,
        // so only the filter goes into the query.
        val filter = SearchLearningContentFilterInput(Optional.Present(listOf(category)))
        val searchObservable = contentRepository.searchLearningContent(null, filter, 0)
        // firstOrError takes the first emission, or fails if the Observable completes empty; await
        // suspends until either happens.
        val response = searchObservable.firstOrError().await()
        val carouselResponse = buildSeeAllResponse(response!!, response.nbHits, context)
        val items = mapCarouselNodes(carouselResponse.nodes)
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

/**
 * One page of learning-content search hits for the search text or the filter (the other one null),
 * 20 hits to a page with 600x337 images, as one emission.
 */
internal fun LearningContentSearch.searchLearningContent(
    query: String?,
    filter: SearchLearningContentFilterInput?,
    page: Int,
): Observable<SearchLearningContentResponse> = rxObservable {
    // presentIfNotNull sends a null query or filter as absent rather than as an explicit null
    // value.
    val gqlQuery = SearchLearningContentQuery(
        Optional.presentIfNotNull(query),
        Optional.presentIfNotNull(filter),
        Optional.Present(20),
        Optional.Present(page),
        Optional.Present(600),
        Optional.Present(337),
    )
    // The block ends after this single send, so the Observable completes after one item.
    send(SearchLearningContentResponse.map(d_2(GraphQlService.client, gqlQuery).n().data?.searchLearningContent))
}
