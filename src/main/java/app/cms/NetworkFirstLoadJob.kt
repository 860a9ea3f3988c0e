package app.cms

import app.graphql.ListNotesQuery
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import kotlinx.coroutines.CoroutineScope

/** The recipe notes load as a coroutine block (for rxSingle): it runs networkFirstLoadJob on the recipe id. */
class NetworkFirstLoadJob(
  private val query: String,
  completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = networkFirstLoadJob(query)
}

@Suppress("UNUSED_PARAMETER")
private suspend fun networkFirstLoadJob(query: String): Any? {
  val client = GraphqlClientHolder.client
  val present = com.apollographql.apollo.api.Optional.Present(true)
  val query2 = ListNotesQuery(query, present)
  val prepareCommon = io.sentry.clientreport.d_2(client, query2)
  // This load sets NetworkFirst, unlike the other queries in this package, which set CacheFirst.
  A5.p_2.b(prepareCommon, A5.g_2.NetworkFirst)
  return prepareCommon.n()
}
