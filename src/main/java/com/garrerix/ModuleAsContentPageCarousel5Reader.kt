/*
 * Parses an AsContentPageCarousel5 from a ResponseReader by passing the reader unchanged to
 * AsContentPageCarousel5.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsContentPageCarousel5

internal object ModuleAsContentPageCarousel5Reader : Function1<ResponseReader,
    AsContentPageCarousel5> {
  override fun invoke(reader: ResponseReader): AsContentPageCarousel5 =
      AsContentPageCarousel5.invoke(reader)  
}
