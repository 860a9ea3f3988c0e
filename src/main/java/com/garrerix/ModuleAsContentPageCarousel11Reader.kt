/*
 * Parses an AsContentPageCarousel11 from a ResponseReader by passing the reader unchanged to
 * AsContentPageCarousel11.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsContentPageCarousel11

internal object ModuleAsContentPageCarousel11Reader : Function1<ResponseReader,
    AsContentPageCarousel11> {
  override fun invoke(reader: ResponseReader): AsContentPageCarousel11 =
      AsContentPageCarousel11.invoke(reader)  
}
