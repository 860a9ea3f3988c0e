/*
 * Pairs __typename with a RatingSummaryFragment; toString prints RatingSummary as the class label.
 */
package app.graphql2

data class RatingSummaryRef(
    val __typename: String,
    val ratingSummaryFragment: RatingSummaryFragment
) {
    override fun toString(): String =
        "RatingSummary(__typename=$__typename, ratingSummaryFragment=$ratingSummaryFragment)"
}
