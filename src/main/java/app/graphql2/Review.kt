/*
 * Pairs a type name with the Rating fragment of one review.
 */
package app.graphql2

data class Review(
    val __typename: String,
    val ratingFragment: Rating
)
