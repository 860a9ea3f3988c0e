/*
 * Converts a ZendaTraResource2 through the static fromJson and toJson. Title goes through c_2.e
 * and items go through nested c_2 wrappers around MediaAdapter, and both directions use the same
 * chains.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

abstract class ZendaTraResourceAdapter : a_2<ZendaTraResource2> {
  companion object {
    @JvmField
    val RESPONSE_NAMES: List<String> = u_2.V(
      "title",
      "items"
    )

    @JvmStatic
    fun fromJson(reader: e_2, customScalarAdapters: s_2):
        ZendaTraResource2 {
      var title: String? = null
      var items: List<Item?>? = null

      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> title = c_2.e.e(reader, customScalarAdapters)
          1 -> items =
            c_2.b(c_2.a(c_2.b(c_2.c(MediaAdapter,
                false)))).e(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither field is checked after the loop, so a field absent from the input stays null in
      // the result.
      return ZendaTraResource2(
        title = title,
        items = items
      )
    }

    @JvmStatic
    fun toJson(writer: y5.f_2, customScalarAdapters: s_2, value: ZendaTraResource2) {
      // Writes title and then items, each name through f1 before its value.
      writer.f1("title")
      c_2.e.d(writer, customScalarAdapters, value.title)
      writer.f1("items")
      c_2.b(c_2.a(c_2.b(c_2.c(MediaAdapter, false)))).d(writer, customScalarAdapters, value.items)
    }
  }
}
