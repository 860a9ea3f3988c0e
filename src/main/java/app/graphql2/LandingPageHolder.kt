/*
 * Pairs a __typename with a GuideLandingPage; toString labels it LandingPage.
 */
package app.graphql2

data class LandingPageHolder(
  val typename: String,
  val fragment: GuideLandingPage,
) {
  override fun toString(): String =
      "LandingPage(__typename=$typename, digitalAssemblyGuideLandingPageFragment=$fragment)"
}
