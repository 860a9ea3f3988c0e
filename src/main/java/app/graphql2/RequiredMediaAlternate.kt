/*
 * Has the same shape as RequiredMedia and toString prints the same RequiredMedia label, so only
 * the type tells the two apart.
 */
package app.graphql2

data class RequiredMediaAlternate(
    val typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String = "RequiredMedia(__typename=$typename, assetsFragment=$assetsFragment)"
}
