/*
 * Fits Items parsing to the Apollo ResponseFieldMapper interface by passing the reader unchanged
 * to its companion invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Items

public class ItemsMapper : ResponseFieldMapper<Items> {
  override fun map(responseReader: ResponseReader) =
      Items.invoke(responseReader)
}
