/*
 * Intro page data where the title, description, icon and image may each be null.
 */
package app.graphql2

import u5.B_2

data class DigitalAssemblyGuideIntroPageFragment(
  val title: String?,
  val description: String?,
  val icon: IconData?,
  val image: ImageData?,
) : B_2
