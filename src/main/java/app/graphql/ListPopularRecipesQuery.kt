/*
 * Defines the listPopularRecipes GraphQL operation, which sends one required query string and
 * reads listPopularSearchTerms hits, each with a query text and a popularity. e writes that single
 * variable, c returns the fixed operationId, and a and b supply the root selections and the Data
 * adapter.
 */
package app.graphql

import app.adapters.ListPopularSearchTermsAdapter
import app.graphql.schema.ApiTypes
import app.graphql3.PopularSearchTermsQuery
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class ListPopularRecipesQuery(
 val query: String
) : N_2<ListPopularRecipesQuery.Data> {
 /**
  * This name matches the query name in the document, not the class name.
  */
 override fun f(): String = "listPopularRecipes"
 override fun d(): String = document()

 override fun a(): k =
  k("data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(),
   PopularSearchTermsQuery.selections)

 override fun b(): a_2<Data> =
  c_2.c(ListPopularSearchTermsAdapter, false)

 override fun c(): String = operationId

 override fun e(
  writer: f_2, customScalarAdapters: s_2,
  withDefaultValues: Boolean
 ) {
  writer.f1("query")
  c_2.a.d(writer,
   customScalarAdapters, query)
 }

 companion object {
  const val operationName: String = "listPopularRecipes"
  const val operationId: String =
   "9d91be2059d92862c1eecafd1f34a459d2823d3dd3ba9fa4dca1949a22ef92a6"


  fun document(): String = """query listPopularRecipes(${'$'}query: String!) { listPopularSearchTerms(query: ${'$'}query) { hits { query popularity } } }"""
 }


 data class Data(
  val listPopularSearchTerms: ListPopularSearchTerms?
 ) : M_2


 data class ListPopularSearchTerms(
  val hits: List<Hit?>?
 )


 /**
  * Both fields are nullable, so a hit may lack either value.
  */
 data class Hit(
  val query: String?,
  val popularity: Int?
 )

}
