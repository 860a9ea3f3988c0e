package app.cms

import app.graphql.SearchLearningContentQuery
import app.graphql.schema.SearchLearningContentFilterInput
import com.landevo.app.network.graphql.GraphQlService

/**
 * Searches learning content with optional search text and filter, requesting 600x337 images.
 */
internal suspend inline fun SizedImageFetch(
    contentId: String?,
    filterBy: SearchLearningContentFilterInput?,
    pageSize: Int,
) = io.sentry.clientreport.d_2(
    GraphQlService.client,
    SearchLearningContentQuery(
        query = contentId?.let { com.apollographql.apollo.api.Optional.Present(it) } ?: com.apollographql.apollo.api.Optional.Absent,
        filter = filterBy?.let { com.apollographql.apollo.api.Optional.Present(it) } ?: com.apollographql.apollo.api.Optional.Absent,
        page = com.apollographql.apollo.api.Optional.Absent,
        pageSize = com.apollographql.apollo.api.Optional.Present(pageSize),
        imgWidth = com.apollographql.apollo.api.Optional.Present(600),
        imgHeight = com.apollographql.apollo.api.Optional.Present(337),
        lastCursor = com.apollographql.apollo.api.Optional.Absent,
    ),
).n()
