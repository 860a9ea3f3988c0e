/*
 * Reads, without writing, the five ArticleModuleFragment fields of an article module into one
 * ArticleModuleFragment. The loop ends at the first index outside 0 to 4, and any field not seen
 * stays null.
 */
package app.graphql2

import u5.c_2
import u5.s_2
import y5.e_2

/**
 * Reads the ArticleModuleFragment fields of an article module: markdownText, image, headerText,
 * pullQuote and youtubeVideo, all optional.
 */
object ObjectAdapterUtil {
  val RESPONSE_NAMES: List<String> = listOf("markdownText", "image", "headerText", "pullQuote", "youtubeVideo")

  fun read(reader: e_2, customScalarAdapters: s_2): ArticleModuleFragment {
    var markdownText: String? = null
    var image: ImageData2? = null
    var headerText: String? = null
    var pullQuote: String? = null
    var youtubeVideo: YoutubeVideo? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> markdownText = c_2.e.e(reader, customScalarAdapters)
        // image goes through ArticleModuleImageAdapter, which reads __typename and then the
        // AssetsFragment of that image object.
        1 -> image = c_2.b(c_2.c(ArticleModuleImageAdapter, true)).e(reader, customScalarAdapters)
        2 -> headerText = c_2.e.e(reader, customScalarAdapters)
        3 -> pullQuote = c_2.e.e(reader, customScalarAdapters)
        // youtubeVideo is read by LearningContentBasicAdapter. No field here goes to u_2.W, since
        // all five may be absent.
        4 -> youtubeVideo = c_2.b(c_2.c(LearningContentBasicAdapter, true)).e(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleModuleFragment(
      markdownText = markdownText,
      image = image,
      headerText = headerText,
      pullQuote = pullQuote,
      youtubeVideo = youtubeVideo
    )
  }
}
