/*
 * Wraps a ratings-and-reviews fragment with its __typename, and toString prints the name without
 * the trailing 2.
 */
package app.graphql2

data class RatingsAndReviews2(
    val typename: String,
    val ratingsAndReviewsFragment: RatingsAndReviewsFragment
) {
    override fun toString(): String {
        return "RatingsAndReviews(" +
        "__typename=$typename, " +
        "ratingsAndReviewsFragment=$ratingsAndReviewsFragment)"
    }
}
