package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Apollo mapper for Step; all parsing is left to its companion invoke.
 */
public class StepMapper : ResponseFieldMapper<RecipeFragment.Step> {
  override fun map(responseReader: ResponseReader): RecipeFragment.Step =
      RecipeFragment.Step.invoke(responseReader)
}
