/*
 * Converts each element of the hits list to and from ListTopRecipeListItemsQuery.Hit by reading or
 * writing its recipe field through NoteItemAdapter. HitsAdapter applies it to every list entry.
 */
package app.adapters

import app.graphql.ListTopRecipeListItemsQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object RecipeAdapter2 : a_2<ListTopRecipeListItemsQuery.Hit> {
    val RESPONSE_NAMES = u_2.U("recipe")
    override fun e(reader: e_2, customScalarAdapters: s_2): ListTopRecipeListItemsQuery.Hit {
        var _recipe: ListTopRecipeListItemsQuery.Recipe? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The flag is true here, as it is for NoteTypenameAdapter and SearchHitAdapter3,
                // whereas the single-field adapters in this package get false.
                0 -> _recipe = c_2.b(c_2.c(NoteItemAdapter, true)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ListTopRecipeListItemsQuery.Hit(_recipe)
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: ListTopRecipeListItemsQuery.Hit
    ) {
        writer.f1("recipe")
        c_2.b(c_2.c(NoteItemAdapter, true)).d(writer, customScalarAdapters, value.recipe)
    }
}
