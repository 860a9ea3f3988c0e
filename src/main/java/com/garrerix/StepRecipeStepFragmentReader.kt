/*
 * Builds a RecipeStepFragment from a response reader by passing the reader straight to its
 * constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeStepFragment

internal object StepRecipeStepFragmentReader : Function1<ResponseReader, RecipeStepFragment> {
  override fun invoke(reader: ResponseReader): RecipeStepFragment = RecipeStepFragment(reader)
}
