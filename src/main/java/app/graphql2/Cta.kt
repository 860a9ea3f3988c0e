/*
 * Pairs a __typename with its CallToAction fields; toString labels these __typename and cTA.
 */
package app.graphql2

data class Cta(
  val typename: String,
  val ctaFields: CallToAction
) {
  override fun toString(): String = "Cta(__typename=$typename, cTA=$ctaFields)"
}
