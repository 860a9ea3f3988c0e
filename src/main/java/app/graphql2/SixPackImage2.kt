/*
 * Pairs __typename with an ImageFragment; toString prints the label SixPackImage.
 */
package app.graphql2

data class SixPackImage2(
    val __typename: String,
    val imageFragment: ImageFragment
) {
    override fun toString(): String =
        "SixPackImage(__typename=$__typename, imageFragment=$imageFragment)"
}
