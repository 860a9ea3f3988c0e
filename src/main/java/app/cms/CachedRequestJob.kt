/*
 * Wraps a prebuilt serving-size query as a suspend block that takes a CoroutineScope. invoke
 * ignores both the scope and the completion argument and calls cachedRequestJob.
 */
package app.cms

import app.graphql.RecipeServingSizeDetailsQuery
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import kotlinx.coroutines.CoroutineScope

/** The serving size request as a coroutine block (for rxSingle): it runs cachedRequestJob on query. */
class CachedRequestJob(
  private val query: RecipeServingSizeDetailsQuery,
  completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = cachedRequestJob(query)
}

@Suppress("UNUSED_PARAMETER")
private suspend fun cachedRequestJob(query: RecipeServingSizeDetailsQuery): Any? {
  val client = GraphqlClientHolder.client
  val clientType = query
  val prepareCommon = io.sentry.clientreport.d_2(client, clientType)
  // b is applied to the same object before n() is called on it, so the CacheFirst setting comes
  // before the result is read.
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
