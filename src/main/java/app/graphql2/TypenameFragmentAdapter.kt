/*
 * Converts between a JSON object and VideoLink. It reads __typename, rewinds, and lets
 * VideoFragmentAdapter.readVideo parse the same object into videoFragment. Writing emits
 * __typename and then writeVideo's fields into that one object, so the output keeps the flat shape
 * it was read from.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object TypenameFragmentAdapter : ResponseAdapter<VideoLink> {
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLink {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads the same object again from its start
    reader.rewind()
    val youtubeLink = VideoFragmentAdapter.readVideo(reader, customScalarAdapters)
    // The check comes after readVideo has consumed the object, so the video fragment is parsed
    // even when __typename is absent.
    if (typename == null) AdapterUtils.missingField(reader, "__typename")
    return VideoLink(
      typename = typename,
      videoFragment = youtubeLink
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoLink
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.typename)
    val videoNames: List<String> = VideoFragmentAdapter.fieldNames
    VideoFragmentAdapter.writeVideo(writer, customScalarAdapters, value.videoFragment)
  }
}
