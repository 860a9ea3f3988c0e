package app.cms

import app.graphql.SearchLearningContentQuery
import app.graphql.schema.SearchLearningContentFilterInput
import app.graphql2.ContentType
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The learning content search as a coroutine block (for rxSingle): the query text, the content
 * type's categories (when given) as the filter, and at most limit results.
 */
class LearningContentSearchBlock(
    private val query: String,
    private val contentType: ContentType?,
    private val limit: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val categories = contentType?.categories?.filterNotNull()
        val search = SearchLearningContentQuery(
            query = com.apollographql.apollo.api.Optional.Present(query),
            filter = if (categories != null) com.apollographql.apollo.api.Optional.Present(SearchLearningContentFilterInput(com.apollographql.apollo.api.Optional.Present(categories))) else com.apollographql.apollo.api.Optional.Absent,
            pageSize = com.apollographql.apollo.api.Optional.Present(limit),
        )
        return io.sentry.clientreport.d_2(GraphqlClientHolder.client, search).n()
    }
}
