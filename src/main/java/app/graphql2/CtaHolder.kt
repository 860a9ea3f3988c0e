/*
 * Pairs a __typename with a CallToAction; toString labels it Cta.
 */
package app.graphql2

data class CtaHolder(
  val typename: String,
  val cta: CallToAction,
) {
  override fun toString(): String = "Cta(__typename=$typename, cTA=$cta)"
}
