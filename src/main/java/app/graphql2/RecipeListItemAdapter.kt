/*
 * Reads a RecipeListContent whose recipeListFragment is filled only when the read __typename
 * passes the U7.a_2.k check against the single possible type RecipeListItem; otherwise the
 * fragment stays null. Writing emits __typename and adds the fragment fields only when a fragment
 * is present.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object RecipeListItemAdapter : a_2<RecipeListContent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): RecipeListContent {
        var typeName: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the sibling adapters, this one throws on a missing __typename before any fragment
        // is read, because the type check needs the name.
        typeName = typeName ?: throw IllegalStateException("__typename was not found")

        val possibleTypes = U7.a_2.F("RecipeListItem")
        return if (U7.a_2.k(possibleTypes, customScalarAdapters.a, typeName, customScalarAdapters.b)) {
            reader.U0()
            val data = RecipeAdapter.fromJson(reader, customScalarAdapters)

            RecipeListContent(
                typename = typeName,
                recipeListFragment = data
            )
        } else {
            RecipeListContent(
                typename = typeName,
                recipeListFragment = null
            )
        }
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: RecipeListContent) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        // A null fragment writes only __typename.
        value.recipeListFragment?.let {
            RecipeAdapter.write(writer, customScalarAdapters, it)
        }
    }
}
