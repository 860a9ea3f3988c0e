/*
 * A singleton function object that hands its ResponseReader to RatingSummaryFragment.invoke and
 * returns the resulting RatingSummaryFragment unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeListFragmentRatingSummaryFragmentsCompanionInvokeRatingSummaryFragment :
    Function1<ResponseReader, RatingSummaryFragment> {
  public override fun invoke(reader: ResponseReader): RatingSummaryFragment =
      RatingSummaryFragment.invoke(reader)
}
