/*
 * Pairs a __typename with a MetaFragment; toString uses the label _Meta.
 */
package app.graphql2

data class Meta3(
    val typename: String,
    val metaFragment: MetaFragment
) {
    override fun toString(): String = "_Meta(__typename=$typename, metaFragment=$metaFragment)"
}
