/*
 * Maps a response to a RecipeServingSizeDetailsQuery.Step by handing the reader to Step's
 * constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeStepMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Step?> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Step? {
    // The return type is nullable, but this always returns a new Step.
    return RecipeServingSizeDetailsQuery.Step(responseReader)
  }
}
