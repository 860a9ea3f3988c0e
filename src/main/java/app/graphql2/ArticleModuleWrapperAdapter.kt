/*
 * Reads and writes Author2 by taking __typename from the JSON object, then rewinding so that
 * AuthorAdapter reads the whole object again into the author fragment. On output, __typename and
 * the fragment's fields go into one flat object, so the typename is not nested under a separate
 * key.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.u_2

object ArticleModuleWrapperAdapter : Adapter<Author2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author2 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    val recipeAuthorFragment = AuthorAdapter.readAuthor(reader, customScalarAdapters)

    // A missing __typename is passed to u_2.W rather than left null.
    return Author2(
      typename = _typename ?: u_2.W(reader, "__typename"),
      recipeAuthorFragment = recipeAuthorFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Author2,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AuthorAdapter.writeAuthor(writer, customScalarAdapters, value.recipeAuthorFragment)
  }
}
