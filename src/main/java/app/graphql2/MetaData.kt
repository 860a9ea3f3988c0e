/*
 * Wraps a required __typename and a MetaFragment; toString labels it _Meta.
 */
package app.graphql2

data class MetaData(
    val typename: String,
    val metaFragment: MetaFragment
) {
    override fun toString(): String = "_Meta(__typename=$typename, metaFragment=$metaFragment)"
}
