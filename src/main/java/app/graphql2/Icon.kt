/*
 * Pairs a __typename string with an AssetsFragment; toString labels the string __typename.
 */
package app.graphql2

data class Icon(
    val typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String = "Icon(__typename=$typename, assetsFragment=$assetsFragment)"
}
