/*
 * Function object that turns a ResponseReader into an AsContentPageCarousel4, for use where a
 * reader lambda producing that type is required.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.AsContentPageCarousel4

internal object ContentComponentAsContentPageCarousel4Reader : (ResponseReader) ->
    AsContentPageCarousel4 {
  override fun invoke(reader: ResponseReader): AsContentPageCarousel4 =
      AsContentPageCarousel4(reader)
}
