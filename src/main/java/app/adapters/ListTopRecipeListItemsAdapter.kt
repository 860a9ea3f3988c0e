/*
 * Top-level adapter for ListTopRecipeListItemsQuery.Data. It delegates listTopRecipeListItems to
 * HitsAdapter, which uses RecipeAdapter2 for each hit, so one call here walks down through both.
 */
package app.adapters

import app.graphql.ListTopRecipeListItemsQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object ListTopRecipeListItemsAdapter : a_2<ListTopRecipeListItemsQuery.Data> {
    val RESPONSE_NAMES = u_2.U("listTopRecipeListItems")
    override fun e(reader: e_2, customScalarAdapters: s_2): ListTopRecipeListItemsQuery.Data {
        var _listTopRecipeList: ListTopRecipeListItemsQuery.ListTopRecipeListItems? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The local is named _listTopRecipeList, but it holds the full
                // listTopRecipeListItems object passed to Data.
                0 -> _listTopRecipeList = c_2.b(c_2.c(HitsAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ListTopRecipeListItemsQuery.Data(_listTopRecipeList)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: ListTopRecipeListItemsQuery.Data
    ) {
        writer.f1("listTopRecipeListItems")
        c_2.b(c_2.c(HitsAdapter, false)).d(writer, customScalarAdapters, value.listTopRecipeListItems)
    }
}
