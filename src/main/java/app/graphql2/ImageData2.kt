/*
 * Pairs a __typename with an AssetsFragment, and toString labels the pair Image.
 */
package app.graphql2

data class ImageData2(
    val __typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String {
        return "Image(__typename=${__typename}, assetsFragment=${assetsFragment})"
    }
}
