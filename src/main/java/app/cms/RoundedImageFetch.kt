/*
 * Builds a GetLearnContentByIdQuery for one id, asking for 512 by 512 images and the first 5 items
 * with no starting cursor, then returns whatever n() gives for the call built from it.
 */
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
        imgWidth = com.apollographql.apollo.api.Optional.Present(512),
        imgHeight = com.apollographql.apollo.api.Optional.Present(512),
        first = 5,
        lastCursor = com.apollographql.apollo.api.Optional.Absent,
    ),
).apply {
    // apply hands back the same object, so n() runs on the call only after this step.
    A5.p_2.b(this, A5.g_2.CacheFirst)
}.n()
