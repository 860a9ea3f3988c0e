/*
 * Apollo mapper that constructs RecipeFragment.RatingsAndReviews.Fragments from the reader, while
 * the Any return type hides the concrete type.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingsAndReviewsFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      RecipeFragment.RatingsAndReviews.Fragments(responseReader)
}
