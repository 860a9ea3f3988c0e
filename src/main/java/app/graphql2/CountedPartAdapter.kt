/*
 * Reads and writes a Part3: an optional count paired with an optional part that ToolAdapter2
 * handles.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object CountedPartAdapter : a_2<Part3> {
  val RESPONSE_NAMES = listOf("count", "part")

  override fun e(reader: e_2, customScalarAdapters: s_2): Part3 {
    var count: Int? = null
    var part: ToolPartHolder? = null

    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> count = c_2.g.e(reader, customScalarAdapters)
        1 -> part = c_2.b(c_2.c(ToolAdapter2, false)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Neither field is checked, so a response missing either one still yields a Part3 with that
    // field null.
    return Part3(count = count, part = part)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: Part3) {
    writer.f1("count")
    c_2.g.d(writer, customScalarAdapters, value.count)
    writer.f1("part")
    c_2.b(c_2.c(ToolAdapter2, false)).d(writer, customScalarAdapters, value.part)
  }
}
