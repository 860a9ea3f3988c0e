package app.cms

import app.graphql.RecipeServingSizeDetailsQuery
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder

@Suppress("UNUSED_PARAMETER")
private suspend fun cachedRequestJob(query: RecipeServingSizeDetailsQuery): Any? {
  val client = GraphqlClientHolder.client
  val clientType = query
  val prepareCommon = io.sentry.clientreport.d_2(client, clientType)
  // CacheFirst is set before n() runs, so it governs this request.
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
