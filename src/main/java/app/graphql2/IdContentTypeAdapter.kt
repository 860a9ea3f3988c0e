/*
 * Reads and writes a flat ContentReference of two strings, id and contentType, with no fragment
 * and no U0 step, and writes them in the same order as RESPONSE_NAMES.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object IdContentTypeAdapter : a_2<ContentReference> {
  val RESPONSE_NAMES: List<String> = listOf("id", "contentType")

  override fun e(reader: e_2, customScalarAdapters: s_2): ContentReference {
    var id: String? = null
    var contentType: String? = null

    while (true) {
      val index = reader.T0(RESPONSE_NAMES)
      when (index) {
        0 -> id = c_2.a.e(reader, customScalarAdapters)
        1 -> contentType = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either one never arrived, u_2.W(reader, name) supplies the
    // value in its place.
    return ContentReference(
      id = id ?: u_2.W(reader, "id"),
      contentType = contentType ?: u_2.W(reader, "contentType")
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, `value`: ContentReference) {
    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, value.id)
    writer.f1("contentType")
    c_2.a.d(writer, customScalarAdapters, value.contentType)
  }
}
