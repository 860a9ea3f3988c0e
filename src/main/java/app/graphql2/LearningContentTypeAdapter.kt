package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

/**
 * A learning content's type { categories }.
 */
object LearningContentTypeAdapter : a_2<ContentType> {
  val RESPONSE_NAMES: List<String> = listOf("categories")

  override fun e(reader: e_2, customScalarAdapters: s_2): ContentType {
    var categories: List<String?>? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // The content API may serve categories as one string (the Apollo 2 fragment reads it so):
        // that stands as a one-entry list.
        0 -> categories = (reader.nextValue() as? String)?.let { listOf(it) } ?: c_2.b(c_2.a(c_2.e)).e(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentType(categories = categories)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: ContentType) {
    writer.f1("categories")
    c_2.b(c_2.a(c_2.e)).d(writer, customScalarAdapters, value.categories)
  }
}
