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
        query = contentId?.let { u5.K_2(it) } ?: u5.J_2.a,
        filter = filterBy?.let { u5.K_2(it) } ?: u5.J_2.a,
        page = u5.J_2.a,
        pageSize = u5.K_2(pageSize),
        imgWidth = u5.K_2(600),
        imgHeight = u5.K_2(337),
        lastCursor = u5.J_2.a,
    ),
).n()
