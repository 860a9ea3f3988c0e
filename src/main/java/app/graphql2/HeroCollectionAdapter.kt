/*
 * Parses a featured collection object into FeaturedCollectionFragment and writes it back. Five
 * string fields and an images list are matched by their index in RESPONSE_NAMES, in whatever order
 * they arrive. Each is then checked for presence. Every image goes through AssetsFragmentAdapter,
 * which reads __typename and then rewinds to read the assets fragment from that element.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import z4.AdapterUtils

object HeroCollectionAdapter {
  fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedCollectionFragment {
    // Each local stays null until its key is selected, and the checks after the loop rely on that.
    var collectionSlug: String? = null
    var backgroundColor: String? = null
    var headlineOne: String? = null
    var headlineTwo: String? = null
    var headlineThree: String? = null
    var images: List<Image4>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> collectionSlug =
            Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> backgroundColor =
            Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> headlineOne = Adapters.stringAdapter.read(reader, customScalarAdapters)
        3 -> headlineTwo = Adapters.stringAdapter.read(reader, customScalarAdapters)
        4 -> headlineThree = Adapters.stringAdapter.read(reader, customScalarAdapters)
        // images is a list whose elements each pass through nonNullable around
        // AssetsFragmentAdapter, so entries are not expected to be null.
        5 -> images =
            Adapters.list(Adapters.nonNullable(AssetsFragmentAdapter, true)).read(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // All six fields are required. They are checked in declaration order only after the whole
    // object has been read.
    if (collectionSlug == null)
        AdapterUtils.missingField(reader, "collectionSlug")
    if (backgroundColor == null)
        AdapterUtils.missingField(reader, "backgroundColor")
    if (headlineOne == null) AdapterUtils.missingField(reader, "headlineOne")
    if (headlineTwo == null) AdapterUtils.missingField(reader, "headlineTwo")
    if (headlineThree == null) AdapterUtils.missingField(reader, "headlineThree")
    if (images == null) AdapterUtils.missingField(reader, "images")
    return FeaturedCollectionFragment(
      collectionSlug = collectionSlug,
      backgroundColor = backgroundColor,
      headlineOne = headlineOne,
      headlineTwo = headlineTwo,
      headlineThree = headlineThree,
      images = images
    )
  }

  /**
   * Writes the keys in the same order as RESPONSE_NAMES. JsonWriter is named in full here because
   * this file imports only JsonReader from y5.
   */
  fun write(writer: y5.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedCollectionFragment) {
    writer.name("collectionSlug")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.collectionSlug)
    writer.name("backgroundColor")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.backgroundColor)
    writer.name("headlineOne")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.headlineOne)
    writer.name("headlineTwo")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.headlineTwo)
    writer.name("headlineThree")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.headlineThree)
    writer.name("images")
    Adapters.list(Adapters.nonNullable(AssetsFragmentAdapter, true)).write(writer, customScalarAdapters, value.images)
  }

  /**
   * Indices 0 to 5 of this list are the branch numbers in fromReader, so reordering the names
   * means reordering those branches too.
   */
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames(
    "collectionSlug",
    "backgroundColor",
    "headlineOne",
    "headlineTwo",
    "headlineThree",
    "images"
  )
}
