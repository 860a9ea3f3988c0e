/*
 * Pairs a type name with asset fields, printed as FeaturedImage.
 */
package app.graphql2

data class FeaturedImage(
    val typename: String,
    val assetsFragment: AssetsFragment,
) {
    override fun toString(): String =
        "FeaturedImage(__typename=$typename, assetsFragment=$assetsFragment)"
}
