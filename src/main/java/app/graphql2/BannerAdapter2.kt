/*
 * Converts between a response object and an Item2 in both directions. e walks the reader's fields,
 * fills one local per known name and builds Item2 at the end, while d writes the same five names
 * in list order. Nested icon and cta objects go through ContentRefAdapter and ItemWrapperAdapter,
 * each wrapped by c_2 helpers.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object BannerAdapter2 : a_2<Item2> {
  /**
   * The when branches in e number their fields by this list's order, so reordering it means
   * renumbering them.
   */
  val RESPONSE_NAMES = listOf("text", "icon", "cta", "duration", "durationText")

  override fun e(reader: e_2, customScalarAdapters: s_2): Item2 {
    var text: String? = null
    var icon: Icon? = null
    var cta: Cta1Holder? = null
    var duration: Int? = null
    var durationText: String? = null
    // Fields may arrive in any order, and any index outside 0 to 4 ends the loop.
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> text = c_2.a.e(reader, customScalarAdapters)
        1 -> icon = c_2.b(c_2.c(ContentRefAdapter, true)).e(reader, customScalarAdapters)
        2 -> cta = c_2.b(c_2.c(ItemWrapperAdapter, true)).e(reader, customScalarAdapters)
        3 -> duration = c_2.g.e(reader, customScalarAdapters)
        4 -> durationText = c_2.e.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only text is required: if no text field was read, the reader and that name go to u_2.W. The
    // other four stay null when absent.
    return Item2(text = text ?: u_2.W(reader, "text"), icon = icon, cta = cta, duration = duration, durationText = durationText)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value:
      Item2) {
    writer.f1("text")
    c_2.a.d(writer, customScalarAdapters, value.text)

    writer.f1("icon")
    c_2.b(c_2.c(ContentRefAdapter, true)).d(writer, customScalarAdapters, value.icon)
    writer.f1("cta")
    c_2.b(c_2.c(ItemWrapperAdapter, true)).d(writer, customScalarAdapters, value.cta)
    writer.f1("duration")
    c_2.g.d(writer, customScalarAdapters, value.duration)
    writer.f1("durationText")
    c_2.e.d(writer, customScalarAdapters, value.durationText)
  }
}
