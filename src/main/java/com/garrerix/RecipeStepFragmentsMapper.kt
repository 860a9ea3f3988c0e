/*
 * Builds the Fragments holder of a recipe step from a ResponseReader by passing the reader to the
 * Fragments constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeStepFragmentsMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Step.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Step.Fragments {
    return RecipeServingSizeDetailsQuery.Step.Fragments(responseReader)
  }
}
