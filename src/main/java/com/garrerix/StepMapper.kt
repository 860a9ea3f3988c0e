/*
 * Adapts the Step constructor that takes a response reader to ResponseFieldMapper, building one
 * new Step on each map call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Step

class StepMapper : ResponseFieldMapper<Step> {
  override fun map(responseReader: ResponseReader): Step {
    return Step(responseReader)
  }
}
