/*
 * Parses an AsLandingFeatureContent5 from a ResponseReader by passing the reader unchanged to
 * AsLandingFeatureContent5.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsLandingFeatureContent5

internal object ModuleAsLandingFeatureContent5Reader : Function1<ResponseReader,
    AsLandingFeatureContent5> {
  override fun invoke(reader: ResponseReader): AsLandingFeatureContent5 =
      AsLandingFeatureContent5.invoke(reader)  
}
