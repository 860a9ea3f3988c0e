/*
 * Reads and writes a ToolPartHolder of three optional fields: identifier and toolName as strings
 * through c_2.e, and image through ImageBlockAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object ToolAdapter2 : a_2<ToolPartHolder> {
  val RESPONSE_NAMES = listOf("identifier", "image", "toolName")

  override fun e(reader: e_2, customScalarAdapters: s_2): ToolPartHolder {
    var identifier: String? = null
    var image: ImageHolder? = null
    var toolName: String? = null
    // The loop keeps reading until the reader yields an index other than 0, 1 or 2.
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // identifier and toolName use c_2.e, while the required strings in the other adapters use
        // c_2.a.
        0 -> identifier = c_2.e.e(reader, customScalarAdapters)
        1 -> image = c_2.b(c_2.c(ImageBlockAdapter, false)).e(reader, customScalarAdapters)
        2 -> toolName = c_2.e.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no required check: a missing field just leaves its local null.
    return ToolPartHolder(identifier = identifier, image = image, toolName = toolName)

  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: ToolPartHolder) {
    writer.f1("identifier")
    c_2.e.d(writer, customScalarAdapters, value.identifier)

    writer.f1("image")
    c_2.b(c_2.c(ImageBlockAdapter, false)).d(writer, customScalarAdapters, value.image)

    writer.f1("toolName")
    c_2.e.d(writer, customScalarAdapters, value.toolName)
  }
}
