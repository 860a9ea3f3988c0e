package app.cms

import app.graphql.ListGrillModelsQuery
import com.landevo.app.network.graphql.GraphQlService

/**
 * Fetches the grill model list (query without arguments), cache first.
 */
internal suspend fun EmptyQueryFetch() = io.sentry.clientreport.d_2(
    GraphQlService.client,
    ListGrillModelsQuery(),
).apply {
    // The policy is set on this call before n() is reached.
    A5.p_2.b(this, A5.g_2.CacheFirst)
}.n()
