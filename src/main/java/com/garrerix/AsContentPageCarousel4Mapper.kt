/*
 * Fits AsContentPageCarousel4 parsing to the Apollo ResponseFieldMapper interface by passing the
 * reader straight to its companion invoke, with no logic of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.AsContentPageCarousel4

public class AsContentPageCarousel4Mapper : ResponseFieldMapper<AsContentPageCarousel4> {
  override fun map(responseReader: ResponseReader) =
      AsContentPageCarousel4.invoke(responseReader)
}
