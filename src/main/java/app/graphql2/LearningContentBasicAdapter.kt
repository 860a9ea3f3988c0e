/*
 * Reads a YoutubeVideo by taking __typename in a first pass and then giving the same reader to
 * VideoFragmentAdapter.readVideo for the video fragment. Writing mirrors this: __typename first,
 * then writeVideo for the fragment.
 */
package app.graphql2

object LearningContentBasicAdapter : u5.a_2<YoutubeVideo> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2):
      YoutubeVideo {
    var typename: String? = null
    loop@while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object, so start over from its beginning.
    reader.U0()
    // This has to follow the __typename loop, since readVideo works on the same reader and needs
    // the object from its start.
    val videoFragment = VideoFragmentAdapter.readVideo(reader, customScalarAdapters)
    return YoutubeVideo(
      __typename = typename ?: z4.u_2.W(reader, "__typename"),
      videoFragment = videoFragment
    )
  }

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: YoutubeVideo
  ) {
    // No f1 key is given for the fragment itself, so its fields depend entirely on what writeVideo
    // emits after __typename.
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    VideoFragmentAdapter.fieldNames
    VideoFragmentAdapter.writeVideo(writer, customScalarAdapters, value.videoFragment)
  }
}
