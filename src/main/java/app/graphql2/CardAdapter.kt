/*
 * Maps a JSON object to ImageContent. __typename is read first, then the reader is rewound so
 * ImageAdapter2 parses the whole object into imageFragment. On write, __typename and the
 * fragment's fields share one object, so the output stays as flat as the input.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object CardAdapter : ResponseAdapter<ImageContent> {
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageContent {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads the same object again from its start
    reader.rewind()
    val image = ImageAdapter2.fromReader(reader, customScalarAdapters)
    // This check runs only after ImageAdapter2 has consumed the object, so a missing __typename is
    // reported after the image fragment has been parsed.
    if (typename == null) AdapterUtils.missingField(reader, "__typename")
    return ImageContent(
      __typename = typename,
      imageFragment = image
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageContent
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.__typename)
    val fieldNames: List<String> = ImageAdapter2.RESPONSE_NAMES
    ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
  }
}
