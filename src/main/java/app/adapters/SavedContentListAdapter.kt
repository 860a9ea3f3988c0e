/*
 * Reads and writes the SavedContent page of GetSelfSavedContentQuery: a hits list whose items go
 * through SavedContentItemAdapter, plus a nextToken string. Either field stays null if it is
 * absent from the response, and the adapter chain for hits is built identically in e and d.
 */
package app.adapters

import app.graphql.GetSelfSavedContentQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object SavedContentListAdapter : a_2<GetSelfSavedContentQuery.SavedContent> {
  private val RESPONSE_NAMES: List<String> = listOf("hits", "nextToken")

  override fun e(
    reader: e_2,
    customScalarAdapters: s_2,
  ): GetSelfSavedContentQuery.SavedContent {
    var _hits: List<GetSelfSavedContentQuery.Hit?>? = null
    var _nextToken: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // Result 0 is hits and 1 is nextToken, following RESPONSE_NAMES order, so reordering that
        // list changes which branch handles each field.
        0 ->
          _hits =
              c_2.b(c_2.a(c_2.b(c_2.c<GetSelfSavedContentQuery.Hit>(SavedContentItemAdapter,
                      true)))).e(reader, customScalarAdapters)
        1 -> _nextToken = c_2.e.e(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSelfSavedContentQuery.SavedContent(_hits, _nextToken)
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    `value`: GetSelfSavedContentQuery.SavedContent,
  ) {
    writer.f1("hits")
        c_2.b(c_2.a(c_2.b(c_2.c<GetSelfSavedContentQuery.Hit>(SavedContentItemAdapter,
                    true)))).d(writer, customScalarAdapters, value.hits)
    writer.f1("nextToken")
        c_2.e.d(writer, customScalarAdapters, value.nextToken)
  }
}
