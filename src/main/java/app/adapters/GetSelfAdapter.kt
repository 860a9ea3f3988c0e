/*
 * Reads and writes the top-level Data of GetSelfSavedContentQuery, which holds only getSelf. The
 * nested object is handled by SavedContentWrapperAdapter, wrapped the same way in e and d.
 */
package app.adapters

import app.graphql.GetSelfSavedContentQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object GetSelfAdapter : a_2<GetSelfSavedContentQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("getSelf")

  override fun e(
    reader: e_2,
    customScalarAdapters: s_2,
  ): GetSelfSavedContentQuery.Data {
    var _getSelf: GetSelfSavedContentQuery.GetSelf? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 ->
          _getSelf =
            c_2.b(
                c_2.c<GetSelfSavedContentQuery.GetSelf>(SavedContentWrapperAdapter,
                    false),
                ).e(reader, customScalarAdapters)

        else -> break
      }
    }
    // If getSelf never appears, Data is built with null rather than failing, unlike the typename
    // adapters, which throw.
    return GetSelfSavedContentQuery.Data(_getSelf)
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    `value`: GetSelfSavedContentQuery.Data,
  ) {
    writer.f1("getSelf")
        c_2.b(
            c_2.c<GetSelfSavedContentQuery.GetSelf>(SavedContentWrapperAdapter, false),
            ).d(writer, customScalarAdapters, value.getSelf)
  }
}
