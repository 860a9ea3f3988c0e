package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry mapper for the whole query response; parsing starts here.
 */
class DataMapper : ResponseFieldMapper<RecipeDetailsQuery.Data> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Data = RecipeDetailsQuery.Data.invoke(responseReader)
}
