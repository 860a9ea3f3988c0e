/*
 * Holds a parcelable title and summary copied from the BeforeYouGetStarted GraphQL fragment.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import app.graphql2.BeforeYouGetStarted as BeforeYouCookFragment
import kotlinx.parcelize.Parcelize

@Parcelize
class BeforeYouCook(
    var title: String = "",
    var summary: String = "",
) : Parcelable {
    companion object {
        /**
         * A null fragment, or any null field in it, becomes an empty string, so callers never get
         * null here.
         */
        fun fromGraphQlFragment(beforeYouCook: BeforeYouCookFragment?): BeforeYouCook {
            return BeforeYouCook(
                beforeYouCook?.title ?: "",
                beforeYouCook?.summary ?: ""
            )
        }
    }
}
