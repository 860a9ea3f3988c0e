/*
 * Converts the listRecipeListItems object to and from
 * ListRecipeListItemsQuery.ListRecipeListItems: a hits list read through SearchHitAdapter3, plus
 * three Int fields, page, nbHits and nbPages. e fills four locals in any input order and builds
 * the value after the loop, and d writes all four names in list order.
 */
package app.adapters

import app.graphql.ListRecipeListItemsQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object SearchResultAdapter2 : a_2<ListRecipeListItemsQuery.ListRecipeListItems> {
    /**
     * Indices follow this order: hits 0, page 1, nbHits 2, nbPages 3. For example, input holding
     * only page and nbPages yields ListRecipeListItems(null, page, null, nbPages).
     */
    val RESPONSE_NAMES = u_2.V("hits", "page", "nbHits", "nbPages")
    override fun e(reader: e_2, customScalarAdapters: s_2): ListRecipeListItemsQuery.ListRecipeListItems {
        var _hits: List<ListRecipeListItemsQuery.Hit?>? = null
        var _page: Int? = null
        var _nbHits: Int? = null
        var _nbPages: Int? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _hits = c_2.b(c_2.a(c_2.b(c_2.c(SearchHitAdapter3, true)))).e(reader, customScalarAdapters)
                1 -> _page = c_2.g.e(reader, customScalarAdapters)
                2 -> _nbHits = c_2.g.e(reader, customScalarAdapters)
                3 -> _nbPages = c_2.g.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ListRecipeListItemsQuery.ListRecipeListItems(_hits, _page, _nbHits, _nbPages)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: ListRecipeListItemsQuery.ListRecipeListItems
    ) {
        // The hits chain must match the one in e, including the true flag passed with
        // SearchHitAdapter3.
        writer.f1("hits")
        c_2.b(c_2.a(c_2.b(c_2.c(SearchHitAdapter3, true)))).d(writer, customScalarAdapters, value.hits)
        writer.f1("page")
        c_2.g.d(writer, customScalarAdapters, value.page)
        writer.f1("nbHits")
        c_2.g.d(writer, customScalarAdapters, value.nbHits)
        writer.f1("nbPages")
        c_2.g.d(writer, customScalarAdapters, value.nbPages)
    }
}
