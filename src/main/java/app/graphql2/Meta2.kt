/*
 * Pairs a __typename with its MetaFragment, and toString labels the value _Meta.
 */
package app.graphql2

data class Meta2(
    val __typename: String,

    val metaFragment: MetaFragment,
) {
    override fun toString(): String = buildString {
        append("_Meta(")
        append("__typename=$__typename, ")
        append("metaFragment=$metaFragment")
        append(")")
    }
}
