/*
 * Builds one page of recipe reviews from ListRatingByRecipeSlugQuery data. Each rating hit becomes
 * a RecipeReviewData. The rating summary is taken from the nested recipe fragment. Whether more
 * pages remain is worked out from the count of reviews the caller has already loaded.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import com.landevo.app.recipe.model.RecipeReviewData
import app.graphql.ListRatingByRecipeSlugQuery
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@Parcelize
data class RecipeReviewListResponse(
    val reviews: List<RecipeReviewData>,
    val ratingSummary: RatingSummary?,
    val totalReviews: Int,
    val hasMoreReviews: Boolean
) : Parcelable {
    companion object {
        /**
         * Skips null hits and hits with no rating fragment. A createdAt that fails to parse
         * becomes an empty string instead of failing the whole page. A missing author, comment or
         * title gives "", and a missing value gives 0.
         */
        private fun transformReviewsFromGraphQL(data: ListRatingByRecipeSlugQuery.ListRatings?): List<RecipeReviewData> {
            return data?.hits?.mapNotNull { hit ->
                val fragment = hit?.recipeRatingFragment
                fragment?.let { reviewData ->
                    val date = try {
                        OffsetDateTime.parse(reviewData.createdAt.toString())
                            .format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
                    } catch (_: Exception) {
                        ""
                    }
                    RecipeReviewData(
                        author = reviewData.author?.name ?: "",
                        comment = reviewData.comment ?: "",
                        title = reviewData.title ?: "",
                        createdAt = date,
                        rating = reviewData.value ?: 0
                    )
                }
            } ?: emptyList()
        }

        fun fromGraphQL(
            data: ListRatingByRecipeSlugQuery.Data?,
            currentPageTotal: Int
        ): RecipeReviewListResponse {
            val reviewsData = data?.listRatings
            val reviews = transformReviewsFromGraphQL(reviewsData)

            // Calculate if there are more reviews based on total count and reviews returned
            val totalReviewCount = reviewsData?.totalReviews ?: 0
            // currentPageTotal is the number of reviews loaded before this page. For example, 10
            // loaded plus 10 returned against a total of 25 gives 20 < 25, so true. With 20 loaded
            // plus 5 returned, 25 is not less than 25, so false. A missing total counts as 0,
            // which makes the result false.
            val hasMore = (currentPageTotal + reviews.size) < totalReviewCount

            // Any null link in this chain passes null to RatingSummary.fromGraphQlFragment.
            val ratingSummaryData = data?.recipe?.recipeFragment?.ratingsAndReviews?.ratingsAndReviewsFragment?.ratingSummary?.ratingSummaryFragment
            return RecipeReviewListResponse(
                reviews = reviews,
                ratingSummary = RatingSummary.fromGraphQlFragment(ratingSummaryData),
                totalReviews = totalReviewCount,
                hasMoreReviews = hasMore
            )
        }
    }
}
