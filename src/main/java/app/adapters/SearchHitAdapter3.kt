/*
 * Converts each hits entry of ListRecipeListItemsQuery to and from a Hit made of __typename plus a
 * recipe-list fragment. e scans for __typename and then reuses the same reader for
 * RecipeAdapter.fromJson. d writes __typename and then calls RecipeAdapter.write with no field
 * name of its own, so the fragment's fields share the object.
 */
package app.adapters

import app.graphql.ListRecipeListItemsQuery
import app.graphql2.RecipeAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object SearchHitAdapter3 : a_2<ListRecipeListItemsQuery.Hit> {
    val RESPONSE_NAMES = u_2.U("__typename")
    override fun e(reader: e_2, customScalarAdapters: s_2): ListRecipeListItemsQuery.Hit {
        var _typename: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so go back to its start
        reader.U0()
        val recipeListFragment = RecipeAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: u_2.W is reached only when the loop left _typename null.
        return ListRecipeListItemsQuery.Hit(
            __typename = _typename ?: u_2.W(reader, "__typename"),
            recipeListFragment = recipeListFragment
        )
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: ListRecipeListItemsQuery.Hit
    ) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.__typename)
        RecipeAdapter.write(writer, customScalarAdapters, value.recipeListFragment)
    }
}
