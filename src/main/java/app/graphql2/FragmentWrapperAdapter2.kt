/*
 * Reads and writes a RecipeListItem: the __typename field plus a recipe fragment that
 * RecipeAdapter parses from the same object. e first scans for __typename, then hands the whole
 * object to RecipeAdapter.fromJson. d writes __typename and lets RecipeAdapter.write add the
 * fragment's fields beside it.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object FragmentWrapperAdapter2 : a_2<RecipeListItem> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): RecipeListItem {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // the fragment reads the same object again from its start
    reader.U0()
    val recipeListFragment = RecipeAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required even though the fragment has already been parsed, and a missing one
    // goes to u_2.W.
    return RecipeListItem(
        __typename = __typename ?: u_2.W(reader, "__typename"),
        recipeListFragment = recipeListFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value:
      RecipeListItem) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    // recipeListFragment
    RecipeAdapter.write(writer, customScalarAdapters, value.recipeListFragment)
  }
}
