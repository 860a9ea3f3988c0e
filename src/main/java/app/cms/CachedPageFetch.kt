package app.cms

import app.graphql.NodeCarouselQuery
import com.landevo.app.network.graphql.GraphQlService

/**
 * Fetches one page of a content module, cache first.
 *
 * @param contentModuleId The ID of the content module to paginate
 * @param pageParam The page number to fetch
 * @return the query response
 */
internal suspend inline fun CachedPageFetch(contentModuleId: String, pageParam: Int) = io.sentry.clientreport.d_2(
    GraphQlService.client,
    NodeCarouselQuery(
        id = contentModuleId,
        first = pageParam,
    ),
).apply {
    // Set inside apply, so the policy lands on the same call object that n() then receives.
    A5.p_2.b(this, A5.g_2.CacheFirst)
}.n()
