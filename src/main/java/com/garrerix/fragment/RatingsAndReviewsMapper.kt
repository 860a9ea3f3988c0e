/*
 * Bridges the RatingsAndReviewsReader lambda to Apollo's mapper interface, yielding a
 * RecipeFragment.RatingsAndReviews typed as Any.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingsAndReviewsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = RatingsAndReviewsReader(responseReader)
}
