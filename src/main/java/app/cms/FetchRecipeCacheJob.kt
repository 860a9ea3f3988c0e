/*
 * Builds a NodeCarouselQuery for id with the fixed arguments 20, Absent and two Present(512), and
 * passes it with the shared client to d_2. It then applies A5.p_2.b with CacheFirst before
 * returning n()'s result.
 */
package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.NodeCarouselQuery

class FetchRecipeCacheJob(
    private val id: String,
) {
    suspend fun run() =
        io.sentry.clientreport.d_2(
            GraphQlClientProvider.client,
            NodeCarouselQuery(id, 20, com.apollographql.apollo.api.Optional.Absent, com.apollographql.apollo.api.Optional.Present(512), com.apollographql.apollo.api.Optional.Present(512))
        )
            .also { A5.p_2.b(it, A5.g_2.CacheFirst) }
            .n()
}
