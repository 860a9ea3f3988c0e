/*
 * Maps several generated GraphQL rating shapes onto one mutable, parcelable Rating. Absent strings
 * default to empty and absent numbers to zero. The list overloads drop null entries and pass each
 * remaining item to a single-fragment mapper, so every path uses the same defaults.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import com.landevo.app.network.graphql.model.Author
import com.landevo.app.network.graphql.model.Avatar
import app.graphql2.Rating as RatingFragment
import app.graphql2.Review
import kotlinx.parcelize.Parcelize

/**
 * All fields are var with defaults, so a blank Rating can be created and filled in afterwards.
 */
@Parcelize
class Rating(
    var id: String = "",
    var recipeId: String = "",
    var author: Author = Author(),
    var title: String = "",
    var comment: String = "",
    var value: Int = 0,
    var upVotes: Int = 0,
    var downVotes: Int = 0
): Parcelable {
    companion object {
        /**
         * Maps the newer fragment. A missing fragment still yields a Rating, with empty ids and
         * text and zero value and votes.
         */
        fun fromGraphQlFragment(fragment: RatingFragment?): Rating {
            return Rating(
                id = fragment?.id ?: "",
                title = fragment?.title ?: "",
                comment = fragment?.comment ?: "",
                recipeId = fragment?.recipeId ?: "",
                value = fragment?.value ?: 0,

                author = Author().apply {
                    // The Author is built with its empty constructor and then filled in inside
                    // apply, rather than through constructor arguments.
                    this.id = fragment?.author?.id ?: ""
                    this.name = fragment?.author?.name ?: ""
                    // The author object itself, possibly null, is passed to
                    // Avatar.fromGqlFragment, not a nested avatar field.
                    this.avatar = Avatar.fromGqlFragment(fragment?.author)
                },
                upVotes = fragment?.upVotes ?: 0,
                downVotes = fragment?.downVotes ?: 0
            )

        }

        /** The same mapping for the Apollo 2 (com.garrerix) fragment. */
        fun fromGraphQlFragment(fragment: com.garrerix.fragment.RatingFragment?): Rating = Rating(
            fragment?.id ?: "", fragment?.recipeId ?: "",
            Author(fragment?.author?.id ?: "", Avatar.fromGqlFragment(fragment?.author?.avatar?.fragments?.avatarFragment), fragment?.author?.name ?: ""),
            fragment?.title ?: "", fragment?.comment ?: "", fragment?.value ?: 0, fragment?.upVotes ?: 0, fragment?.downVotes ?: 0)

        /**
         * Null ratings are removed instead of mapped to defaults, so the result can be shorter
         * than the input. A null list gives an empty list.
         */
        fun fromGraphQlMealPlanFragment(list: List<com.garrerix.fragment.MealPlanFragment.Rating?>?): List<Rating> =
            list?.filterNotNull()?.map { fromGraphQlFragment(it.fragments.ratingFragment) } ?: emptyList()

        fun fromGraphQlFragment(list: List<Review?>?): List<Rating> {
            return list?.filterNotNull()?.map {
                // Each review is unwrapped to its rating fragment and resolved by the
                // newer-fragment overload above.
                fromGraphQlFragment(it.ratingFragment)
            } ?: emptyList()
        }


    }
}
