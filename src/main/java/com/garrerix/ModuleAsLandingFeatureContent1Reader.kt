/*
 * Parses an AsLandingFeatureContent1 from a ResponseReader by passing the reader unchanged to
 * AsLandingFeatureContent1.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsLandingFeatureContent1

internal object ModuleAsLandingFeatureContent1Reader : Function1<ResponseReader,
    AsLandingFeatureContent1> {
  override fun invoke(reader: ResponseReader): AsLandingFeatureContent1 =
      AsLandingFeatureContent1.invoke(reader)  
}
