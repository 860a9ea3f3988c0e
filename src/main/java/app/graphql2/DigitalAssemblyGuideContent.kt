/*
 * Immutable holder of four optional guide sections; toString prints the first one as _meta, its
 * response key, rather than meta.
 */
package app.graphql2

import u5.B_2

data class DigitalAssemblyGuideContent(
  val meta: Meta3?,
  val splashScreen: SplashScreen?,
  val landingPage: LandingPageHolder?,
  val introPage: IntroPageHolder?,
) : B_2 {
  override fun toString(): String =
      "DigitalAssemblyGuideSharedContentFragment(_meta=$meta, splashScreen=$splashScreen, landingPage=$landingPage, introPage=$introPage)"
}
