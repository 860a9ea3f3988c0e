package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Data

/**
 * Builds the query's Data object from the reader in a single call.
 */
class DataMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data(responseReader)
}
