/*
 * Handles GetSelf, whose only field, savedContent, is delegated to SavedContentListAdapter.
 * GetSelfAdapter wraps this adapter in turn, forming the chain Data, GetSelf, SavedContent, Hit.
 */
package app.adapters

import app.graphql.GetSelfSavedContentQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object SavedContentWrapperAdapter : a_2<GetSelfSavedContentQuery.GetSelf> {
  private val RESPONSE_NAMES: List<String> = listOf("savedContent")

  override fun e(
    reader: e_2,
    customScalarAdapters: s_2,
  ): GetSelfSavedContentQuery.GetSelf {
    var _savedContent: GetSelfSavedContentQuery.SavedContent? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 ->
          _savedContent =
            c_2.b(
                c_2.c<GetSelfSavedContentQuery.SavedContent>(SavedContentListAdapter,
                    false),
                ).e(reader, customScalarAdapters)

        else -> break
      }
    }
    // If savedContent is absent, the loop simply ends and GetSelf is built with null.
    return GetSelfSavedContentQuery.GetSelf(_savedContent)
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    `value`: GetSelfSavedContentQuery.GetSelf,
  ) {
    // The wrapping chain here mirrors the one in e, so a change to one side needs the same change
    // to the other.
    writer.f1("savedContent")
        c_2.b(
            c_2.c<GetSelfSavedContentQuery.SavedContent>(SavedContentListAdapter,
                false),
            ).d(writer, customScalarAdapters, value.savedContent)
  }
}
