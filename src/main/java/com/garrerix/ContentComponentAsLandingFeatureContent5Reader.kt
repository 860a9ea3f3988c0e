/*
 * Function object that turns a ResponseReader into an AsLandingFeatureContent5, for use where a
 * reader lambda producing that type is required.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.AsLandingFeatureContent5

internal object ContentComponentAsLandingFeatureContent5Reader : (ResponseReader) ->
    AsLandingFeatureContent5 {
  override fun invoke(reader: ResponseReader): AsLandingFeatureContent5 =
      AsLandingFeatureContent5(reader)
}
