/*
 * Pairs a required __typename with a CallToAction; it is printed as SkipCta, with the key cTA.
 */
package app.graphql2

data class SkipCta(
    val typename: String,
    val cta: CallToAction
) {
    override fun toString(): String = "SkipCta(__typename=$typename, cTA=$cta)"
}
