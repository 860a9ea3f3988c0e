/*
 * Reads and writes PageInfo5: the paging cursor and whether another page follows.
 */
package app.graphql2

import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object PageInfoAdapter {
  val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

  /**
   * Both endCursor and hasNextPage are required. After the loop, a missing one sends the reader
   * and that field name to u_2.W.
   */
  fun fromResponse(reader: e_2, customScalarAdapters: s_2): PageInfo5 {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> endCursor = c_2.a.e(reader, customScalarAdapters)
        1 -> hasNextPage = c_2.c.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return PageInfo5(
        endCursor = endCursor ?: u_2.W(reader, "endCursor"),
        hasNextPage = hasNextPage ?: u_2.W(reader, "hasNextPage")
    )
  }

  fun toResponse(writer: f_2, customScalarAdapters: s_2, value:
      PageInfo5) {
    // Fields are written in the same order as RESPONSE_NAMES.
    writer.f1("endCursor")
    c_2.a.d(writer, customScalarAdapters, value.endCursor)
    writer.f1("hasNextPage")
    c_2.c.d(writer, customScalarAdapters, value.hasNextPage)
  }
}
