/*
 * Pairs a __typename with an AssetsFragment; toString uses the label RequiredMedia.
 */
package app.graphql2

data class RequiredMedia(
    val typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String = "RequiredMedia(__typename=$typename, assetsFragment=$assetsFragment)"
}
