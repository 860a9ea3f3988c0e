/*
 * Top-level adapter for ListRecipeListItemsQuery.Data. Its single field, listRecipeListItems, is
 * handed to SearchResultAdapter2, which reads the hits list and the paging counts beneath it.
 */
package app.adapters

import app.graphql.ListRecipeListItemsQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object ListRecipeListItemsAdapter : a_2<ListRecipeListItemsQuery.Data> {
    val RESPONSE_NAMES = u_2.U("listRecipeListItems")
    override fun e(reader: e_2, customScalarAdapters: s_2): ListRecipeListItemsQuery.Data {
        var _listRecipeListItems: ListRecipeListItemsQuery.ListRecipeListItems? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // If the reader never yields index 0, Data is built with listRecipeListItems set
                // to null. d keeps the same wrapper chain so the write matches this read.
                0 -> _listRecipeListItems = c_2.b(c_2.c(SearchResultAdapter2, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ListRecipeListItemsQuery.Data(_listRecipeListItems)
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: ListRecipeListItemsQuery.Data
    ) {
        writer.f1("listRecipeListItems")
        c_2.b(c_2.c(SearchResultAdapter2, false)).d(writer, customScalarAdapters, value.listRecipeListItems)
    }
}
