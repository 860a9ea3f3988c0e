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
            query = u5.K_2(query),
            filter = if (categories != null) u5.K_2(SearchLearningContentFilterInput(u5.K_2(categories))) else u5.J_2.a,
            pageSize = u5.K_2(limit),
        )
        return io.sentry.clientreport.d_2(GraphqlClientHolder.client, search).n()
    }
}
