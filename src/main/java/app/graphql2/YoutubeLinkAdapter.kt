/*
 * Maps YoutubeLink2 to and from an object that holds __typename beside VideoFragment's fields: e
 * reads __typename, then after U0 hands the same reader to VideoFragmentAdapter.readVideo; d
 * writes __typename, then the fragment's fields.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * A header asset's youtubeLink: __typename plus the VideoFragment fields from the same object.
 */
object YoutubeLinkAdapter : a_2<YoutubeLink2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): YoutubeLink2 {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.U0()
    val videoFragment = VideoFragmentAdapter.readVideo(reader, customScalarAdapters)
    // When no __typename was read, u_2.W is called with the reader and the field name instead of
    // passing null.
    return YoutubeLink2(
      typename = typename ?: u_2.W(reader, "__typename"),
      videoFragment = videoFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: YoutubeLink2) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    VideoFragmentAdapter.writeVideo(writer, customScalarAdapters, value.videoFragment)
  }
}
