/*
 * A singleton function object that passes its ResponseReader to RatingSummary.invoke and returns
 * that RatingSummary without further processing.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.RatingSummary

internal object RecipeListFragmentCompanionInvokeRatingSummary : Function1<ResponseReader,
    RatingSummary> {
  public override fun invoke(reader: ResponseReader): RatingSummary = RatingSummary.invoke(reader)
}
