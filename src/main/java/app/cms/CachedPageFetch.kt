package app.cms

import app.graphql.ZendaTraQuery
import app.network.ApolloHolder

/**
 * Fetches one page of a content module, cache first.
 *
 * @param contentModuleId The ID of the content module to paginate
 * @param pageParam The page number to fetch
 * @return the query response
 */
internal suspend inline fun CachedPageFetch(contentModuleId: String, pageParam: Int) = io.sentry.clientreport.d_2(
    ApolloHolder.client,
    ZendaTraQuery(
        id = contentModuleId,
        pageNumber = u5.K_2(pageParam),
    ),
).apply {
    // Set inside apply, so the policy lands on the same call object that n() then receives.
    A5.p_2.b(this, A5.g_2.CacheFirst)
}.n()
