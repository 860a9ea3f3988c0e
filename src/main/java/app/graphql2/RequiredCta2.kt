/*
 * Pairs a __typename with a CallToAction; toString prints the action under the name cTA.
 */
package app.graphql2

data class RequiredCta2(
    val typename: String,
    val cta: CallToAction
) {
    override fun toString(): String = "RequiredCta2(__typename=$typename, cTA=$cta)"
}
