package app.cms

import app.graphql.GetLearnContentByIdQuery
import com.landevo.app.network.graphql.GraphQlService as ApolloHolder

/**
 * Fetches learn content by id with 512x512 images, cache first.
 */
internal suspend inline fun RoundedImageFetch(uniqueId: String) = io.sentry.clientreport.d_2(
    ApolloHolder.client,
    GetLearnContentByIdQuery(
        uniqueId = uniqueId,
        imageWidth = u5.K_2(512),
        imageHeight = u5.K_2(512),
        imageQuality = 5,
        filterBy = u5.J_2.a,
    ),
).apply {
    // Set on the built call before n() is reached, since apply returns the call itself.
    A5.p_2.b(this, A5.g_2.CacheFirst)
}.n()
