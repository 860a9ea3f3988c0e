/*
 * Pairs a __typename with a DigitalAssemblyGuideIntroPageFragment; toString labels the pair
 * IntroPage.
 */
package app.graphql2

data class IntroPageHolder(
  val typename: String,
  val fragment: DigitalAssemblyGuideIntroPageFragment,
) {
  override fun toString(): String =
      "IntroPage(__typename=$typename, digitalAssemblyGuideIntroPageFragment=$fragment)"
}
