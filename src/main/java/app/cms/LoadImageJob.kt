package app.cms

import app.graphql.ListRecipeListItemsQuery
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import app.graphql.schema.SearchableRecipeFilterInput
import app.graphql.schema.SearchableRecipeSortInput
import com.landevo.app.util.ImageStyle as CornerStyle

@Suppress("UNUSED_PARAMETER")
suspend fun loadImageJob(
  url: String,
  query: SearchableRecipeFilterInput?,
  slug: SearchableRecipeSortInput?,
  filter: Int,
): Any? {
  val client = GraphqlClientHolder.client
  val absent = u5.J_2.a
  val present = u5.K_2(url)
  // A null filter or sort input becomes the absent value, not a present null.
  val optional = if (query == null) absent else u5.K_2(query)
  val optional2 = if (slug != null) u5.K_2(slug) else absent
  // 20, 600 and 337 are constant on every call; only url, filter and the optional inputs vary.
  val present2 = u5.K_2(20)
  val present3 = u5.K_2(filter)
  val cornerStyle = CornerStyle.ROUNDED
  val present4 = u5.K_2(600)
  val present5 = u5.K_2(337)
  val query2 = ListRecipeListItemsQuery(present, optional, optional2, present2, present3, present4, present5)
  val prepareCommon = io.sentry.clientreport.d_2(client, query2)
  // CacheFirst is set before n(), so a cached result can answer this query.
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
