/*
 * Requests the ratings of one recipe with ListRatingByRecipeSlugQuery, under CacheFirst through
 * the shared client. slug and query are its first two arguments, the caller's sort Optional is
 * passed through unchanged, then a fixed 20 and the page.
 */
package app.cms

import app.graphql.ListRatingByRecipeSlugQuery
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import app.graphql.schema.SearchableRecipeFilterInput

@Suppress("UNUSED_PARAMETER")
private suspend fun pagedListLoadJob(slug: String, query: String, filter: com.apollographql.apollo.api.Optional<app.graphql.schema.ListRatingsSortInput?>, page: Int): Any? {
  val client = GraphqlClientHolder.client
  val present = com.apollographql.apollo.api.Optional.Present(20)
  // page is wrapped as given, with no check here for zero or negative values.
  val present2 = com.apollographql.apollo.api.Optional.Present(page)
  val query2 = ListRatingByRecipeSlugQuery(slug, query, filter, present, present2)
  val prepareCommon = io.sentry.clientreport.d_2(client, query2)
  A5.p_2.b(prepareCommon, A5.g_2.CacheFirst)
  return prepareCommon.n()
}
