/*
 * Fits Items1 parsing to the Apollo ResponseFieldMapper interface by passing the reader unchanged
 * to its companion invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Items1

public class Items1Mapper : ResponseFieldMapper<Items1> {
  override fun map(responseReader: ResponseReader) =
      Items1.invoke(responseReader)
}
