/*
 * Maps a response reader to RecipeDetailsQuery.RatingsAndReviews for Apollo, doing no reading
 * itself but delegating to RatingsAndReviews.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingsAndReviewsMapper : ResponseFieldMapper<RecipeDetailsQuery.RatingsAndReviews> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.RatingsAndReviews =
      RecipeDetailsQuery.RatingsAndReviews.invoke(responseReader)
}
