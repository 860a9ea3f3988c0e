/*
 * Pairs a type name with asset fields, printed as Asset.
 */
package app.graphql2

data class Asset2(
    val typename: String,
    val assetsFragment: AssetsFragment,
) {
    override fun toString(): String =
        "Asset(__typename=$typename, assetsFragment=$assetsFragment)"
}
