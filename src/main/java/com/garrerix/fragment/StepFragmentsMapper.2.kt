package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads only the Fragments part of Step by delegating to its companion invoke.
 */
public class StepFragmentsMapper : ResponseFieldMapper<RecipeFragment.Step.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeFragment.Step.Fragments =
      RecipeFragment.Step.Fragments.invoke(responseReader)
}
