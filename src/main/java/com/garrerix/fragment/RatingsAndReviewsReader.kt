/*
 * Function value that builds a RecipeFragment.RatingsAndReviews from a reader, and
 * RatingsAndReviewsMapper invokes it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

val RatingsAndReviewsReader: (ResponseReader) -> RecipeFragment.RatingsAndReviews = { reader ->
  RecipeFragment.RatingsAndReviews(reader) }
