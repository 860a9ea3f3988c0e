/*
 * Converts one popular search term, ListPopularRecipesQuery.Hit, which has a query string and an
 * integer popularity, both optional.
 */
package app.adapters

import app.graphql.ListPopularRecipesQuery

object PopularSearchTermAdapter : u5.a_2<ListPopularRecipesQuery.Hit> {

    /**
     * In the loop below, index 0 maps to query and index 1 maps to popularity.
     */
    val RESPONSE_NAMES = listOf("query", "popularity")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ListPopularRecipesQuery.Hit {

        var query: String? = null
        var popularity: Int? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> query = u5.c_2.e.e(reader, customScalarAdapters)
                // popularity uses u5.c_2.g, the adapter paired with the Int? field, while query
                // uses u5.c_2.e.
                1 -> popularity = u5.c_2.g.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field has a fallback, so each is null when its key is missing.
        return ListPopularRecipesQuery.Hit( query = query, popularity = popularity )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ListPopularRecipesQuery.Hit) {
        writer.f1("query")
        u5.c_2.e.d(writer, customScalarAdapters, value.query)
        writer.f1("popularity")
        u5.c_2.g.d(writer, customScalarAdapters, value.popularity)
    }
}
