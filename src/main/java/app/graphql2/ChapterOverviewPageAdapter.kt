/*
 * Builds a ChapterOverviewPage from a response reader. The companion's fromResponse walks the
 * object field by field and keeps each value in a nullable local. It assembles the page once the
 * loop ends. Nested requiredMedia and requiredCta are handed to ProductItemAdapter and
 * BannerItemAdapter through the same reader and customScalarAdapters.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

abstract class ChapterOverviewPageAdapter : a_2<ChapterOverviewPage> {
  companion object {
    /**
     * Each position in this list is the branch number in fromResponse, so reordering or inserting
     * a name sends values to the wrong field.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename", "title",
        "description", "requiredMedia", "requiredCta")

    fun fromResponse(reader: e_2, customScalarAdapters: s_2):
        ChapterOverviewPage {
      var typename: String? = null
      var title: String? = null
      var description: String? = null
      var requiredMedia: RequiredMedia? = null
      var requiredCta: RequiredCta2? = null
      while(true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            typename = c_2.a.e(reader, customScalarAdapters)
          }
          1 -> {
            title = c_2.a.e(reader, customScalarAdapters)
          }
          2 -> {
            description = c_2.e.e(reader, customScalarAdapters)
          }
          3 -> {
            requiredMedia =
                c_2.c(ProductItemAdapter, true).e(reader,
                customScalarAdapters)
          }
          4 -> {
            requiredCta =
                c_2.c(BannerItemAdapter, true).e(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Only description is allowed to stay null; for example, if requiredCta never arrives, it
      // falls back to u_2.W(reader, "requiredCta").
      return ChapterOverviewPage(
         typename = typename ?: u_2.W(reader, "__typename"),
         title = title ?: u_2.W(reader, "title"),
         description = description,
         requiredMedia = requiredMedia ?: u_2.W(reader, "requiredMedia"),
         requiredCta = requiredCta ?: u_2.W(reader, "requiredCta")
      )
    }
  }
}
