/*
 * Builds a ListRecipeListItemsQuery from url, the optional query and slug inputs and the Int
 * filter. It runs that query through the shared GraphQL client with CacheFirst and returns the
 * result of n(). Unlike the class-wrapped jobs, it is a public top-level suspend function that
 * callers invoke directly.
 */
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
  val absent = com.apollographql.apollo.api.Optional.Absent
  val present = com.apollographql.apollo.api.Optional.Present(url)
  // A null query or slug becomes Optional.Absent rather than Present(null), so Apollo leaves that
  // variable out of the request instead of sending an explicit null.
  val optional = if (query == null) absent else com.apollographql.apollo.api.Optional.Present(query)
  val optional2 = if (slug != null) com.apollographql.apollo.api.Optional.Present(slug) else absent
  // Positional arguments: 20 is the fourth, filter the fifth, and 600 and 337 the sixth and
  // seventh. Reordering them changes which query variable each fills.
  val present2 = com.apollographql.apollo.api.Optional.Present(20)
  val present3 = com.apollographql.apollo.api.Optional.Present(filter)
  val cornerStyle = CornerStyle.ROUNDED
  val present4 = com.apollographql.apollo.api.Optional.Present(600)
  val present5 = com.apollographql.apollo.api.Optional.Present(337)
  val query2 = ListRecipeListItemsQuery(present, optional, optional2, present2, present3, present4, present5)
  val prepareCommon = io.sentry.clientreport.d_2(client, query2)
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
