package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the query's root Data, delegating the whole parse to Data.invoke.
 */
class DataMapper : ResponseFieldMapper<AuthorDetailsQuery.Data> {
  override fun map(responseReader: ResponseReader): AuthorDetailsQuery.Data =
      AuthorDetailsQuery.Data.invoke(responseReader)
}
