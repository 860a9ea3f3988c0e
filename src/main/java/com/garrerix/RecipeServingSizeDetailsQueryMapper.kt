/*
 * Maps a query response to RecipeServingSizeDetailsQuery.Data by handing the reader to Data's
 * constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeServingSizeDetailsQueryMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Data?> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Data? {
    // The return type is nullable, but a constructor call never yields null.
    return RecipeServingSizeDetailsQuery.Data(responseReader)
  }
}
