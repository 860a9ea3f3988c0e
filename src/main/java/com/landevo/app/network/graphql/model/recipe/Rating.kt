package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import com.landevo.app.network.graphql.model.Author
import com.landevo.app.network.graphql.model.Avatar
import app.graphql2.Rating as RatingFragment
import app.graphql2.Review
import kotlinx.parcelize.Parcelize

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
         * A null fragment still returns a Rating, with every field at its default.
         */
        fun fromGraphQlFragment(fragment: RatingFragment?): Rating {
            return Rating(
                id = fragment?.id ?: "",
                title = fragment?.title ?: "",
                comment = fragment?.comment ?: "",
                recipeId = fragment?.recipeId ?: "",
                value = fragment?.value ?: 0,

                author = Author().apply {
                    // Author id and name fall back to "" when the fragment or its author is null.
                    this.id = fragment?.author?.id ?: ""
                    this.name = fragment?.author?.name ?: ""
                    this.avatar = Avatar.fromGqlFragment(fragment?.author)
                },
                upVotes = fragment?.upVotes ?: 0,
                downVotes = fragment?.downVotes ?: 0
            )

        }

        fun fromGraphQlFragment(list: List<Review?>?): List<Rating> {
            // Null reviews are dropped, but a review whose ratingFragment is null still yields a
            // default Rating.
            return list?.filterNotNull()?.map {
                fromGraphQlFragment(it.ratingFragment)
            } ?: emptyList()
        }


    }
}
