/*
 * Reads the guide's shared content object into a DigitalAssemblyGuideContent. Each of its four
 * sections is parsed by its own nested adapter on the same reader.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2

abstract class DigitalAssemblyGuideAdapter : a_2<DigitalAssemblyGuideContent> {
  companion object {
    /**
     * The leading underscore in _meta is part of the response key; the value is stored in the
     * field meta.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("_meta", "splashScreen",
        "landingPage", "introPage")

    fun fromResponse(reader: e_2, customScalarAdapters: s_2):
        DigitalAssemblyGuideContent {
      var meta: Meta3? = null
      var splashScreen: SplashScreen? = null
      var landingPage: LandingPageHolder? = null
      var introPage: IntroPageHolder? = null
      while(true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            meta = c_2.b(c_2.c(PageContentAdapter, true)).e(reader,
                customScalarAdapters)
          }
          1 -> {
            splashScreen = c_2.b(c_2.c(ThemeRefAdapter, true)).e(reader,
                customScalarAdapters)
          }
          2 -> {
            landingPage =
              c_2.b(c_2.c(HeadingItemAdapter, true)).e(reader, customScalarAdapters)
          }
          3 -> {
            introPage =
                c_2.b(c_2.c(CardItemAdapter, true)).e(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // All four sections are nullable and get no fallback, so any section the loop never reached
      // is null in the result.
      return DigitalAssemblyGuideContent(
         meta = meta,
         splashScreen = splashScreen,
         landingPage = landingPage,
         introPage = introPage
      )
    }
  }
}
