/*
 * Lets RatingSummaryFragment.invoke be passed as a plain function from a response reader to that
 * fragment.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RatingSummaryFragmentReader : Function1<ResponseReader, RatingSummaryFragment> {
  override fun invoke(reader: ResponseReader): RatingSummaryFragment = RatingSummaryFragment.invoke(reader)
}
