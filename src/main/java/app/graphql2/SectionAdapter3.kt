/*
 * Converts a titled group of links between a JSON object and LinkGroup2 through companion
 * functions, and hands each link to LinkAdapter3.
 */
package app.graphql2

import app.graphql.json.JsonReader
import app.graphql.runtime.Adapters.adapterOf
import app.graphql.runtime.Adapters.list
import app.graphql.runtime.Adapters.nullable
import app.graphql.runtime.Adapters.nullableString
import app.graphql.runtime.CustomScalarAdapters
import app.graphql.runtime.ResponseAdapter
import app.graphql.util.AdapterUtils.responseNames

abstract class SectionAdapter3 : ResponseAdapter<LinkGroup2> {
  companion object {
    /**
     * Index 0 is title and index 1 is links, and the when branches in parse depend on this order.
     */
    val FIELD_NAMES: List<String> = responseNames("title", "links")

    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,) : LinkGroup2 {
      var title: String? = null
      var links: List<Link2?>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> title = nullableString.read(reader, customScalarAdapters)
          1 -> links = nullable(list(nullable(adapterOf(LinkAdapter3, false)))).read(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // LinkGroup2 holds links as List<FragmentData>?, so the parsed list is cast on the way in;
      // both fields stay null when their key is absent.
      return LinkGroup2(
        title = title,
        links = links as List<FragmentData>?,
      )
    }


    fun write(writer: app.graphql.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkGroup2) {
      writer.name("title")
      nullableString.write(writer, customScalarAdapters, value.title)
      writer.name("links")
      // The cast back to List<Link2?>? means every element must be a Link2 or null for
      // LinkAdapter3 to write it.
      nullable(list(nullable(adapterOf(LinkAdapter3, false)))).write(writer, customScalarAdapters, value.links as List<Link2?>?)
    }
  }
}
