/*
 * Converts a ContentCarousel2 to and from JSON, where __typename decides which of two carousel
 * fragments are present. fromJson reads __typename first, then rewinds once for each matching
 * fragment type.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PageCarouselAdapter : Adapter<Any> {
  val typeNameKeys = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val obj1 = value as ContentCarousel2
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, obj1.typename)
    // Each non-null fragment writes its fields into the same object after __typename, with the
    // carousel4 fragment first.
    val fragment1 = obj1.contentCarousel4Fragment
    if (fragment1 != null) {
      CarouselItemAdapter.write(writer, customScalarAdapters, fragment1)
    }
    val fragment2 = obj1.contentCarousel1Fragment
    if (fragment2 != null) {
      CollectionAdapter.toResponse(writer, customScalarAdapters, fragment2)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var contentCarousel1Fragment: ContentCarouselFragment? = null
    var contentCarousel4Fragment: ContentCarouselFragment2? = null
    // The loop stops once no further __typename key is found.
    var typename: String? = null
    while (true) {
      val index = reader.selectName(typeNameKeys)
      when (index) {
        0 -> 
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // A response without __typename throws IllegalStateException here instead of returning a
    // value.
    check(typename != null) {
      "__typename was not found"
    }
    // Each matching fragment reads the same object again from its start.
    if (possibleTypes("ContentPageCarousel4").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      contentCarousel4Fragment = CarouselItemAdapter.read(reader, customScalarAdapters)
    }
    if (possibleTypes("ContentPageCarousel1").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      contentCarousel1Fragment = CollectionAdapter.fromResponse(reader, customScalarAdapters)
    }
    // A fragment whose type did not match is returned as null.
    return ContentCarousel2(
        typename, contentCarousel1Fragment, contentCarousel4Fragment
    )
  }
}
