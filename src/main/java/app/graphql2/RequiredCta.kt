/*
 * Pairs a required __typename with a CallToAction; it is printed as RequiredCta, with the key cTA.
 */
package app.graphql2

data class RequiredCta(
    val typename: String,
    val cta: CallToAction
) {
    override fun toString(): String = "RequiredCta(__typename=$typename, cTA=$cta)"
}
