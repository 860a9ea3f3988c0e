/*
 * Parses an OnFeatureCarouselHeader from a reader through the companion parse. headline is read as
 * a string, featureItem through LearningContentFragmentAdapter and carousel through
 * ContentPageAdapter, each matched to its position in RESPONSE_NAMES.
 */
package app.adapters

import app.graphql.ScreenQuery.Carousel
import app.graphql.ScreenQuery.FeatureItem
import app.graphql.ScreenQuery.OnFeatureCarouselHeader
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class HomeSectionParser: a_2<OnFeatureCarouselHeader> {
  companion object {
    val RESPONSE_NAMES = listOf("headline", "featureItem", "carousel")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnFeatureCarouselHeader {
      var headline: String?  = null
      var featureItem: FeatureItem?  = null
      var carousel: Carousel?  = null
      loop@ while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            headline = c_2.a.e(reader, customScalarAdapters)
          }
          1 -> {
            featureItem = c_2.c(LearningContentFragmentAdapter, true).e(reader, customScalarAdapters)
          }
          2 -> {
            carousel = c_2.c(ContentPageAdapter, true).e(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }

      // Every field is required and checked in list order, so a reply lacking both featureItem and
      // carousel throws naming featureItem. Nested objects are fully read before any check runs.
      if (headline == null) throw u_2.W(reader, "headline")
      if (featureItem == null) throw u_2.W(reader, "featureItem")
      if (carousel == null) throw u_2.W(reader, "carousel")

      return OnFeatureCarouselHeader(
        headline = headline,
        featureItem = featureItem,
        carousel = carousel
      )
    }
  }
}
