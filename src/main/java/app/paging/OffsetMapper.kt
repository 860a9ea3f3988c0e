package app.paging

import app.graphql.ListRatingByRecipeSlugQuery
import com.apollographql.apollo.api.ApolloResponse
import com.landevo.app.network.graphql.model.recipe.RecipeReviewListResponse
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps one page of a recipe's reviews, fetched from [offset], to the reviews screen's list
 * response; offset is the number of reviews already loaded before this page.
 */
@Suppress("UNCHECKED_CAST")
class OffsetMapper<T : Any>(private val offset: Int) : Function<T, Single<RecipeReviewListResponse>> {

    override fun apply(response: T): Single<RecipeReviewListResponse> =
        Single.just(RecipeReviewListResponse.fromGraphQL((response as ApolloResponse<ListRatingByRecipeSlugQuery.Data>).data, offset))

    fun invoke(response: Any?): Single<RecipeReviewListResponse> = apply(response as T)
}
