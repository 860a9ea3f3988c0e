/*
 * Holds a required __typename with its AssetsFragment; it is printed as Image.
 */
package app.graphql2

data class ImageAssets(
    val typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String = "Image(__typename=$typename, assetsFragment=$assetsFragment)"
}
