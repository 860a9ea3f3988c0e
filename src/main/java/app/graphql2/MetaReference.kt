/*
 * Pairs a type name with a MetaFragment, and toString prints the _Meta label.
 */
package app.graphql2

data class MetaReference(
    val __typename: String,
    val metaFragment: MetaFragment
) {
    override fun toString(): String = "_Meta(__typename=$__typename, metaFragment=$metaFragment)"
}
