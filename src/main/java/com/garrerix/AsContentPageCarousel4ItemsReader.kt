/*
 * Function object that builds an Items1 from a ResponseReader, for use wherever a reader lambda is
 * expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Items1

internal object AsContentPageCarousel4ItemsReader : (ResponseReader) -> Items1 {
  override fun invoke(reader: ResponseReader): Items1 = Items1(reader)
}
