package app.cms

import app.graphql.AuthorDetailsQuery
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import kotlinx.coroutines.CoroutineScope

/** The author profile request as a coroutine block (for rxSingle): it runs cacheFirstLoadJob on the author id. */
class CacheFirstLoadJob(
  private val query: String,
  completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = cacheFirstLoadJob(query)
}

@Suppress("UNUSED_PARAMETER")
private suspend fun cacheFirstLoadJob(query: String): Any? {
  val client = GraphqlClientHolder.client
  // The second argument is always 5; only the query string varies.
  val query2 = AuthorDetailsQuery(query, 5)
  val prepareCommon = io.sentry.clientreport.d_2(client, query2)
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
