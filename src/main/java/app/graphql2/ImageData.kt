/*
 * Holds a required __typename with its ImageFragment; like ImageAssets, it is printed as Image.
 */
package app.graphql2

data class ImageData(
    val typename: String,
    val imageFragment: ImageFragment
) {
    override fun toString(): String = "Image(__typename=$typename, imageFragment=$imageFragment)"
}
