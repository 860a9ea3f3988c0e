/*
 * Reads and writes a ZendaTraCard2 through two functions on the companion object, so no instance
 * is needed. readFrom fills title, description, image, ctaText and deeplink by their index in
 * RESPONSE_NAMES and stops at the first unmatched index. writeTo emits the same five names in the
 * same order. The four strings share the c_2.e adapter, while the image goes through Image6Adapter
 * wrapped by c_2.c with true and then by c_2.b, the same way on both paths.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2

abstract class ZendaTraCardAdapter : a_2<ZendaTraCard2> {
  companion object {
    /**
     * The list order drives the branches in readFrom: index 0 is title and index 4 is deeplink.
     * Reordering the list without the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("title", "description", "image", "ctaText", "deeplink")
    fun readFrom(reader: e_2, customScalarAdapters: s_2):
        ZendaTraCard2 {
      var title: kotlin.String? = null
      var description: kotlin.String? = null
      var image: Image6? = null
      var ctaText: kotlin.String? = null
      var deeplink: kotlin.String? = null
      // Fields absent from the input stay null, and a field seen twice keeps its later value.
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> title = c_2.e.e(reader, customScalarAdapters)
          1 -> description = c_2.e.e(reader,
              customScalarAdapters)
          2 ->
              image =
              c_2.b(c_2.c(Image6Adapter, true)).e(reader,
                  customScalarAdapters)
          3 -> ctaText = c_2.e.e(reader, customScalarAdapters)
          4 -> deeplink = c_2.e.e(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is required, so input with none of the five names gives a card whose fields are
      // all null.
      return ZendaTraCard2(
        title = title,
        description = description,
        image = image,
        ctaText = ctaText,
        deeplink = deeplink
      )
    }

    /**
     * Each of the five names is passed to the writer unconditionally, in RESPONSE_NAMES order,
     * even when its value is null.
     */
    fun writeTo(writer: y5.f_2, customScalarAdapters: s_2, value: ZendaTraCard2) {
      writer.f1("title")
      c_2.e.d(writer, customScalarAdapters, value.title)
      writer.f1("description")
      c_2.e.d(writer, customScalarAdapters, value.description)
      writer.f1("image")
      c_2.b(c_2.c(Image6Adapter, true)).d(writer, customScalarAdapters, value.image)
      writer.f1("ctaText")
      c_2.e.d(writer, customScalarAdapters, value.ctaText)
      writer.f1("deeplink")
      c_2.e.d(writer, customScalarAdapters, value.deeplink)
    }
  }
}
