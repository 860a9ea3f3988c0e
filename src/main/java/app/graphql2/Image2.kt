/*
 * Pairs a type name with an AssetsFragment, and toString prints the name Image, not Image2.
 */
package app.graphql2

data class Image2(
    val __typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String = "Image(__typename=$__typename, assetsFragment=$assetsFragment)"
}
