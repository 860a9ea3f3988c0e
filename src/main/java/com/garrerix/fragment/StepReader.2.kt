package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * StepsItemReader applies this to every element of the steps list.
 */
val StepReader: (ResponseReader) -> RecipeFragment.Step = { reader ->
  RecipeFragment.Step(reader) }
