/*
 * Pairs a type name with the image fragment for a tip icon.
 */
package app.graphql2

data class TipIcon(
    val __typename: String,
    val imageFragment: ImageFragment
)
