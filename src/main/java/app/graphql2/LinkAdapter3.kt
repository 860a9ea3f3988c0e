/*
 * Maps a JSON object with four optional fields to Link2 and back, and SectionAdapter3 relies on it
 * for each element of a group's links list. read gathers whichever keys appear, in any order, and
 * write emits all four in FIELD_NAMES order.
 */
package app.graphql2

import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapters.adapterOf
import app.graphql.runtime.Adapters.nullable
import app.graphql.runtime.Adapters.nullableString
import app.graphql.runtime.CustomScalarAdapters
import app.graphql.runtime.ResponseAdapter
import app.graphql.util.AdapterUtils.responseNames

object LinkAdapter3 : ResponseAdapter<Link2> {
  val FIELD_NAMES: List<String> = responseNames("link", "displayName", "externalLink", "imageContent")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Link2 {
    var link: String? = null
    var displayName: String? = null
    var externalLink: String? = null
    var imageContent: ImageContent? = null
    // Absent keys leave their local null, and because none is required, any subset of the four
    // keys parses.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> link = nullableString.read(reader, customScalarAdapters)
        1 -> displayName = nullableString.read(reader, customScalarAdapters)
        2 -> externalLink = nullableString.read(reader, customScalarAdapters)
        // imageContent wraps CardAdapter through adapterOf with true, unlike the other nested
        // adapters in this package, which pass false; write uses the same setting so both
        // directions agree.
        3 -> imageContent = nullable(adapterOf(CardAdapter, true)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    return Link2(
      link = link,
      displayName = displayName,
      externalLink = externalLink,
      imageContent = imageContent,
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Link2,
      ) {
    writer.name("link")
    nullableString.write(writer, customScalarAdapters, value.link)
    writer.name("displayName")
    nullableString.write(writer, customScalarAdapters, value.displayName)
    writer.name("externalLink")
    nullableString.write(writer, customScalarAdapters, value.externalLink)
    writer.name("imageContent")
    nullable(adapterOf(CardAdapter, true)).write(writer, customScalarAdapters, value.imageContent)
  }
}
