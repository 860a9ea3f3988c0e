/*
 * Function value that builds a RatingsAndReviewsFragment directly from the given response reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

val RatingsAndReviewsFragmentReader: (ResponseReader) -> RatingsAndReviewsFragment = { reader ->
  RatingsAndReviewsFragment(reader) }
