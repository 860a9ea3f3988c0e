/*
 * Fits AsLandingFeatureContent5 parsing to the Apollo ResponseFieldMapper interface by passing the
 * reader straight to its companion invoke, with no logic of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.AsLandingFeatureContent5

public class AsLandingFeatureContent5Mapper : ResponseFieldMapper<AsLandingFeatureContent5> {
  override fun map(responseReader: ResponseReader) =
      AsLandingFeatureContent5.invoke(responseReader)
}
