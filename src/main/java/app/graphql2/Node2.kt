/*
 * Pairs a type name with an optional TvFragment, and toString prints that field under another
 * label.
 */
package app.graphql2

data class Node2(
    val __typename: String,
    val tvFragment: TvFragment?
) {
    override fun toString(): String = "Node(__typename=$__typename, acmeTVFragment=$tvFragment)"
}
