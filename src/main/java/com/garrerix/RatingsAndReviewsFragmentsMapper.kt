/*
 * Adapts Apollo's ResponseFieldMapper to RecipeDetailsQuery.RatingsAndReviews.Fragments, handing
 * the reader straight to that type's invoke without reading anything itself.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingsAndReviewsFragmentsMapper : ResponseFieldMapper<RecipeDetailsQuery.RatingsAndReviews.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.RatingsAndReviews.Fragments =
      RecipeDetailsQuery.RatingsAndReviews.Fragments.invoke(responseReader)
}
