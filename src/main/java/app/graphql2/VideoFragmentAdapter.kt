/*
 * Reads and writes a VideoFragment through companion functions that share fieldNames, and
 * VideoItemAdapter calls both after handling __typename. readVideo fills six nullable locals until
 * reader.T0 gives an index outside 0 to 5. writeVideo emits all six names and values in list
 * order, even when a value is null.
 */
package app.graphql2

sealed class VideoFragmentAdapter : u5.a_2<VideoFragment> {
  companion object {
    /**
     * Positions match the when branches in readVideo, from 0 for contentUrl to 5 for thumbnailUrl.
     */
    val fieldNames = z4.u_2.V("contentUrl", "name", "duration", "uploadDate", "embedUrl", "thumbnailUrl")

    fun readVideo(reader: y5.e_2, customScalarAdapters: u5.s_2): VideoFragment {
      var contentUrl: kotlin.String? = null
      var name: kotlin.String? = null
      var duration: Int? = null
      var uploadDate: kotlin.String? = null
      var embedUrl: kotlin.String? = null
      var thumbnailUrl: kotlin.String? = null
      while (true) {
        when (reader.T0(fieldNames)) {
          0 -> contentUrl = u5.c_2.e.e(reader, customScalarAdapters)
          1 -> name = u5.c_2.e.e(reader, customScalarAdapters)
          // duration is the only Int field and uses u5.c_2.g, as recipeCount does in
          // AuthorAdapter; the five string fields use u5.c_2.e.
          2 -> duration = u5.c_2.g.e(reader, customScalarAdapters)
          3 -> uploadDate = u5.c_2.e.e(reader, customScalarAdapters)
          4 -> embedUrl = u5.c_2.e.e(reader, customScalarAdapters)
          5 -> thumbnailUrl = u5.c_2.e.e(reader, customScalarAdapters)
          else -> {
            break
          }
        }
      }
      // No field is required, so if the loop ends before any branch runs, all six properties are
      // null.
      return VideoFragment(
        contentUrl = contentUrl,
        name = name,
        duration = duration,
        uploadDate = uploadDate,
        embedUrl = embedUrl,
        thumbnailUrl = thumbnailUrl
      )
    }

    fun writeVideo(writer: y5.f_2, customScalarAdapters: u5.s_2, value: VideoFragment) {
      writer.f1("contentUrl")
      u5.c_2.e.d(writer, customScalarAdapters, value.contentUrl)
      writer.f1("name")
      u5.c_2.e.d(writer, customScalarAdapters, value.name)
      writer.f1("duration")
      u5.c_2.g.d(writer, customScalarAdapters, value.duration)
      writer.f1("uploadDate")
      u5.c_2.e.d(writer, customScalarAdapters, value.uploadDate)
      writer.f1("embedUrl")
      u5.c_2.e.d(writer, customScalarAdapters, value.embedUrl)
      writer.f1("thumbnailUrl")
      u5.c_2.e.d(writer, customScalarAdapters, value.thumbnailUrl)
    }
  }
}
