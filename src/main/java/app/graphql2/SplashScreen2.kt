/*
 * Holds an optional background image and logo; toString prints them under the label
 * DigitalAssemblyGuideSplashScreenFragment.
 */
package app.graphql2

import u5.B_2

data class SplashScreen2(
    val backgroundImage: BackgroundImage2?,
    val logo: Logo2?
) : B_2 {
  override fun toString(): String =
      "DigitalAssemblyGuideSplashScreenFragment(backgroundImage=$backgroundImage, logo=$logo)"
}
