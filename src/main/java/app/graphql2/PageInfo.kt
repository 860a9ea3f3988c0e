/*
 * Pairs the object's GraphQL __typename with its PageInfo5 fragment data.
 */
package app.graphql2

data class PageInfo(
    val __typename: String,
    val pageInfoFragment: PageInfo5
)
