/*
 * Adapts the Step.Fragments constructor that takes a response reader to ResponseFieldMapper,
 * returning a new Fragments object on each map call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Step

class StepFragmentsMapper : ResponseFieldMapper<Step.Fragments> {
  override fun map(responseReader: ResponseReader): Step.Fragments {
    return Step.Fragments(responseReader)
  }
}
