/*
 * Builds a RatingsAndReviews object from a response reader by passing the reader straight to its
 * constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.RatingsAndReviews

internal object RecipeRatingsAndReviewsReader : Function1<ResponseReader,
    RatingsAndReviews> {
  override fun invoke(reader: ResponseReader): RatingsAndReviews = RatingsAndReviews(reader)
}
