/*
 * Converts rating summary fragments into an average and a count. Several wrapper overloads unwrap
 * their nested fragment and delegate to one of two base mappers. Because of this, a null at any
 * level ends as average 0 and count 0.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import app.graphql2.RatingSummary2
import app.graphql2.RatingSummaryFragment
import app.graphql2.RatingSummaryRef
import kotlinx.parcelize.Parcelize

@Parcelize
class RatingSummary(
    var average: Float = 0f,
    var count: Int = 0
) : Parcelable {

    companion object {
        /**
         * The average is narrowed with toFloat. A missing fragment, average or count each falls
         * back to zero on its own.
         */
        fun fromGraphQlFragment(fragment: RatingSummaryFragment?): RatingSummary {
            return RatingSummary(
                average = fragment?.average?.toFloat() ?: 0f,
                count = fragment?.count ?: 0
            )
        }

        /**
         * Only unwraps the nested fragment, so a null ref gives the same zero summary as a null
         * fragment.
         */
        fun fromGraphQlFragment(ref: RatingSummaryRef?): RatingSummary {
            return fromGraphQlFragment(ref?.ratingSummaryFragment)
        }

        /** The same mapping for the Apollo 2 (com.garrerix) fragment and the meal plan fragments' summaries. */
        fun fromGraphQlFragment(fragment: com.garrerix.fragment.RatingSummaryFragment?): RatingSummary =
            RatingSummary(fragment?.average?.toFloat() ?: 0f, fragment?.count ?: 0)

        /**
         * The meal plan summary is unwrapped through its fragments holder before reaching the
         * older base mapper.
         */
        fun fromGraphQlFragment(summary: com.garrerix.fragment.MealPlanFragment.RatingSummary?): RatingSummary =
            fromGraphQlFragment(summary?.fragments?.ratingSummaryFragment)

        /**
         * Same unwrapping for the meal plan list shape, so both meal plan sources produce the same
         * result.
         */
        fun fromGraphQlFragment(summary: com.garrerix.fragment.MealPlanListFragment.RatingSummary?): RatingSummary =
            fromGraphQlFragment(summary?.fragments?.ratingSummaryFragment)

        /**
         * Delegates to the newer base mapper, so RatingSummary2 and RatingSummaryRef resolve the
         * same way.
         */
        fun fromGraphQlFragment(summary: RatingSummary2?): RatingSummary {
            return fromGraphQlFragment(summary?.ratingSummaryFragment)
        }
    }
}
