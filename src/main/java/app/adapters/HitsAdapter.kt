/*
 * Converts the object under listTopRecipeListItems to and from
 * ListTopRecipeListItemsQuery.ListTopRecipeListItems. Its only field, hits, is a list of Hit
 * values read and written by RecipeAdapter2, and ListTopRecipeListItemsAdapter calls this object
 * for that field.
 */
package app.adapters

import app.graphql.ListTopRecipeListItemsQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object HitsAdapter : a_2<ListTopRecipeListItemsQuery.ListTopRecipeListItems> {
    val RESPONSE_NAMES = u_2.U("hits")
    override fun e(reader: e_2, customScalarAdapters: s_2): ListTopRecipeListItemsQuery.ListTopRecipeListItems {
        var _hitsValue: List<ListTopRecipeListItemsQuery.Hit?>? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Unlike the single-object fields in this package, hits is typed List<Hit?>?, and
                // the chain here has an extra c_2.a layer. d must repeat this chain exactly.
                0 -> _hitsValue = c_2.b(c_2.a(c_2.b(c_2.c(RecipeAdapter2, false)))).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ListTopRecipeListItemsQuery.ListTopRecipeListItems(_hitsValue)
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: ListTopRecipeListItemsQuery.ListTopRecipeListItems
    ) {
        writer.f1("hits")
        c_2.b(c_2.a(c_2.b(c_2.c(RecipeAdapter2, false)))).d(writer, customScalarAdapters, value.hits)
    }
}
