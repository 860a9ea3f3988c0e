/*
 * Pairs the object's GraphQL __typename with its ImageFragment data.
 */
package app.graphql2

data class Image(
    val __typename: String,
    val imageFragment: ImageFragment
)
