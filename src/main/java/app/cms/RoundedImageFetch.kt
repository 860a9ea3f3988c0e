package app.cms

import app.graphql.GetLearnContentByIdQuery
import com.landevo.app.network.graphql.GraphQlService as ApolloHolder

/**
 * Fetches learn content by id with 512x512 images, cache first.
 */
internal suspend inline fun RoundedImageFetch(uniqueId: String) = io.sentry.clientreport.d_2(
    ApolloHolder.client,
    GetLearnContentByIdQuery(
        id = uniqueId,
        imgWidth = u5.K_2(512),
        imgHeight = u5.K_2(512),
        first = 5,
        lastCursor = u5.J_2.a,
    ),
).apply {
    // Set on the built call before n() is reached, since apply returns the call itself.
    A5.p_2.b(this, A5.g_2.CacheFirst)
}.n()
