/*
 * Converts a Hit of GetSelfSavedContentQuery. The e method reads __typename, then always parses a
 * SavedContentFragment through SavedItemAdapter.fromReader. The d method writes the typename and
 * then the fragment's content, contentId, savedAtDate and userId. Unlike the Header and Item1
 * adapters, no typename check decides whether the fragment is parsed.
 */
package app.adapters

import app.graphql.GetSelfSavedContentQuery
import app.graphql2.RecipeListItemAdapter
import app.graphql2.SavedContentFragment
import app.graphql2.SavedItemAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object SavedContentItemAdapter : a_2<GetSelfSavedContentQuery.Hit> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(
    reader: e_2,
    customScalarAdapters: s_2,
  ): GetSelfSavedContentQuery.Hit {
    var __typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.U0() runs here without any condition, before the fragment parse.
    reader.U0()
    val savedContentFragment : SavedContentFragment = SavedItemAdapter.fromReader(reader, customScalarAdapters)
    // The null check comes after the fragment is read, so z4.u_2.W is reached only once that parse
    // has finished.
    if (__typename == null) {
      z4.u_2.W(reader, "__typename")
    }
    return GetSelfSavedContentQuery.Hit(__typename, savedContentFragment)
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: GetSelfSavedContentQuery.Hit,
  ) {
    writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.__typename)
    // Fields of the SavedContentFragment
    val savedContentFragment: SavedContentFragment = value.savedContentFragment
    writer.f1("content")
    // content is the one nested object, written through RecipeListItemAdapter under an extra c_2.b
    // call.
    c_2.b(c_2.c(RecipeListItemAdapter, true)).d(writer, customScalarAdapters, savedContentFragment.content)
    writer.f1("contentId")
    c_2.a.d(writer, customScalarAdapters, savedContentFragment.contentId)
    writer.f1("savedAtDate")
    c_2.d.d(writer, customScalarAdapters, savedContentFragment.savedAtDate)
    writer.f1("userId")
    c_2.a.d(writer, customScalarAdapters, savedContentFragment.userId)
  }
}
