package app.cms

import app.graphql.SearchLearningContentQuery
import app.graphql.schema.SearchLearningContentFilterInput
import app.network.ApolloHolder

/**
 * Searches learning content with optional search text and filter, requesting 600x337 images.
 */
internal suspend inline fun SizedImageFetch(
    contentId: String?,
    filterBy: SearchLearningContentFilterInput?,
    pageSize: Int,
) = io.sentry.clientreport.d_2(
    ApolloHolder.client,
    SearchLearningContentQuery(
        searchText = contentId?.let { u5.K_2(it) } ?: u5.J_2.a,
        filterBy = filterBy?.let { u5.K_2(it) } ?: u5.J_2.a,
        pageNumber = u5.K_2(20),
        pageSize = u5.K_2(pageSize),
        imageWidth = u5.K_2(600),
        imageHeight = u5.K_2(337),
        contentId = u5.J_2.a,
    ),
).n()
