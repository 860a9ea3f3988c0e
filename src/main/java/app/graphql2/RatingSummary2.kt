/*
 * Pairs __typename with a RatingSummaryFragment; toString labels output RatingSummary, not
 * RatingSummary2.
 */
package app.graphql2

data class RatingSummary2(
    val __typename: String,
    val ratingSummaryFragment: RatingSummaryFragment
) {
    override fun toString(): String =
        "RatingSummary(__typename=$__typename, ratingSummaryFragment=$ratingSummaryFragment)"
}
