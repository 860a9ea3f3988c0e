/*
 * An optional list of possibly null reviews, plus an optional rating summary.
 */
package app.graphql2

import u5.B_2

data class RatingsAndReviewsFragment(
    val reviews: List<Review?>?,
    val ratingSummary: RatingSummaryRef?
) : B_2
