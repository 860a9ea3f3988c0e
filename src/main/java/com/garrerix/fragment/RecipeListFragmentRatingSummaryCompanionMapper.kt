/*
 * Wraps RatingSummary.invoke in Apollo's ResponseFieldMapper interface, so code that takes a
 * mapper object can read a RatingSummary from a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.RatingSummary

public class RecipeListFragmentRatingSummaryCompanionMapper : ResponseFieldMapper<RatingSummary?> {
  public override fun map(responseReader: ResponseReader): RatingSummary? =
      RatingSummary.invoke(responseReader)
}
