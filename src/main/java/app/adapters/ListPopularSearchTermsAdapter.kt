/*
 * Converts ListPopularRecipesQuery.Data. Its one field, listPopularSearchTerms, is handled by
 * PopularSearchHitsAdapter inside u5.c_2.c and u5.c_2.b.
 */
package app.adapters

import app.graphql.ListPopularRecipesQuery

object ListPopularSearchTermsAdapter : u5.a_2<ListPopularRecipesQuery.Data> {

    val RESPONSE_NAMES = listOf("listPopularSearchTerms")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ListPopularRecipesQuery.Data {

        var listPopularSearchTerms: ListPopularRecipesQuery.ListPopularSearchTerms? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The loop ends on the first result of reader.T0 other than 0. Without the key,
                // the field is null.
                0 -> listPopularSearchTerms = u5.c_2.b(u5.c_2.c(PopularSearchHitsAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListPopularRecipesQuery.Data( listPopularSearchTerms = listPopularSearchTerms )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ListPopularRecipesQuery.Data) {
        writer.f1("listPopularSearchTerms")
        // This wraps PopularSearchHitsAdapter exactly as e does, so a value written here has the
        // shape e expects.
        u5.c_2.b(u5.c_2.c(PopularSearchHitsAdapter, false)).d(writer,
            customScalarAdapters, value.listPopularSearchTerms)
    }
}
