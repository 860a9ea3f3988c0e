/*
 * Pairs a __typename with a CallToAction; toString labels it Cta1.
 */
package app.graphql2

data class Cta1Holder(
  val typename: String,
  val cta: CallToAction,
) {
  override fun toString(): String = "Cta1(__typename=$typename, cTA=$cta)"
}
