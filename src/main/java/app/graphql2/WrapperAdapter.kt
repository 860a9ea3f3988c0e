/*
 * Converts a PageInfo by reading __typename and then passing the same reader to
 * PageInfoAdapter.fromResponse for the page info fragment. d writes __typename and hands the
 * fragment to PageInfoAdapter.toResponse.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object WrapperAdapter : a_2<PageInfo> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): PageInfo {
    var __typename: String? = null

    while (true) {
      val index = reader.T0(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    // U0 runs after the __typename loop and before the fragment read; keep that order.
    reader.U0()
    val pageInfoFragment = PageInfoAdapter.fromResponse(reader, customScalarAdapters)

    return PageInfo(
      __typename = __typename ?: u_2.W(reader, "__typename"),
      pageInfoFragment = pageInfoFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, `value`: PageInfo) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    val fragment = value.pageInfoFragment
    PageInfoAdapter.toResponse(writer, customScalarAdapters, fragment)
  }
}
