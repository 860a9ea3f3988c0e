/*
 * Converts ListPopularRecipesQuery.ListPopularSearchTerms, which wraps a hits list whose elements
 * are handled by PopularSearchTermAdapter.
 */
package app.adapters

import app.graphql.ListPopularRecipesQuery

object PopularSearchHitsAdapter : u5.a_2<ListPopularRecipesQuery.ListPopularSearchTerms> {

    val RESPONSE_NAMES = listOf("hits")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ListPopularRecipesQuery.ListPopularSearchTerms {

        var hits: List<ListPopularRecipesQuery.Hit?>? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The nesting gives List<Hit?>?, so both the list and each element may be null.
                // The inner wrapper gets false, where ListNotesResultAdapter passes true for its
                // hits.
                0 -> hits = u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(PopularSearchTermAdapter, false)))).e(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListPopularRecipesQuery.ListPopularSearchTerms( hits = hits )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ListPopularRecipesQuery.ListPopularSearchTerms) {
        writer.f1("hits")
        // This uses the same nesting as e.
        u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(PopularSearchTermAdapter, false)))).d(writer,
            customScalarAdapters, value.hits)
    }
}
