/*
 * Maps GraphQL ratings and reviews data into a parcelable model, sending both accepted input types
 * through one fragment-based builder.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import app.graphql2.RatingsAndReviewsFragment
import app.graphql2.RatingsAndReviews2 as RatingsAndReviewsV2
import kotlinx.parcelize.Parcelize

@Parcelize
class RatingsAndReviews(
    var ratingSummary: RatingSummary = RatingSummary(),
    var ratings: List<Rating> = emptyList(),
) : Parcelable {

    companion object {
        /**
         * A null wrapper forwards null, so the fragment overload alone decides the result.
         */
        fun fromGraphQlFragment(ratingsAndReviewsV2: RatingsAndReviewsV2?): RatingsAndReviews =
            fromGraphQlFragment(ratingsAndReviewsV2?.ratingsAndReviewsFragment)

        /**
         * Never returns null; a missing summary or review list is passed on as null to the
         * RatingSummary and Rating mappers.
         */
        fun fromGraphQlFragment(ratingsAndReviewsFragment: RatingsAndReviewsFragment?): RatingsAndReviews =
            RatingsAndReviews(
                ratingSummary = RatingSummary.fromGraphQlFragment(
                    ratingsAndReviewsFragment?.ratingSummary
                ),
                ratings = Rating.fromGraphQlFragment(
                    ratingsAndReviewsFragment?.reviews
                ),
            )
    }
}
