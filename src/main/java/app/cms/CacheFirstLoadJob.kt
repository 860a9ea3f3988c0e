package app.cms

import app.graphql.AuthorDetailsQuery
import app.graphql.client.GraphqlClientHolder

@Suppress("UNUSED_PARAMETER")
private suspend fun cacheFirstLoadJob(query: String): Any? {
  val client = GraphqlClientHolder.client
  // The second argument is always 5; only the query string varies.
  val query2 = AuthorDetailsQuery(query, 5)
  val prepareCommon = io.sentry.clientreport.d_2(client, query2)
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
