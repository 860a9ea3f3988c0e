/*
 * Reads and writes a Hardware section made of a title, an optional tip and a parts list whose
 * elements are each handled by CountedPartAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object InstructionSectionAdapter : a_2<Hardware> {
  val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("title", "tip", "parts")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      Hardware {
    var title: String? = null
    var tip: String? = null
    // Both the list and its elements are nullable, so a missing list and a list with null entries
    // both fit this type.
    var parts: List<Part3?>? = null
    while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> title = c_2.a.e(reader, customScalarAdapters)
        1 -> tip = c_2.e.e(reader, customScalarAdapters)
        2 -> {
          parts =
              c_2.b(c_2.a(c_2.b(c_2.c(CountedPartAdapter, false)))).e(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }
    // title is the only required field; tip and parts stay null when absent.
    return Hardware(
       title = title ?: u_2.W(reader, "title"),
       tip = tip,
       parts = parts
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Hardware
  ) {
    writer.f1("title")
    c_2.a.d(writer, customScalarAdapters, value.title)
    writer.f1("tip")
    c_2.e.d(writer, customScalarAdapters, value.tip)
    writer.f1("parts")
    // Builds the same adapter chain as the read branch in e, so parts are written with the same
    // wrapping they are read with.
    c_2.b(c_2.a(c_2.b(c_2.c(CountedPartAdapter, false)))).d(writer, customScalarAdapters, value.parts)
  }
}
