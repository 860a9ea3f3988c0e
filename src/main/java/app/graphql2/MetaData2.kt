/*
 * Pairs a __typename with a MetaFragment, and toString labels the pair _Meta.
 */
package app.graphql2

data class MetaData2(
    val __typename: String,
    val metaFragment: MetaFragment
) {
    override fun toString(): String {
        return "_Meta(__typename=${__typename}, metaFragment=${metaFragment})"
    }
}
