/*
 * Fits parsing of the query's Data root to the Apollo ResponseFieldMapper interface by passing the
 * reader to Data's companion invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Data

public class DataMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader) =
      Data.invoke(responseReader)
}
