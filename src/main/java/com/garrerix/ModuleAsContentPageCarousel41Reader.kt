/*
 * Parses an AsContentPageCarousel41 from a ResponseReader by passing the reader unchanged to
 * AsContentPageCarousel41.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsContentPageCarousel41

internal object ModuleAsContentPageCarousel41Reader : Function1<ResponseReader,
    AsContentPageCarousel41> {
  override fun invoke(reader: ResponseReader): AsContentPageCarousel41 =
      AsContentPageCarousel41.invoke(reader)  
}
