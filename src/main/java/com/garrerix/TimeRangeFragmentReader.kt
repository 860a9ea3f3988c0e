/*
 * Builds a TimeRangeFragment from a response reader by passing the reader straight to its
 * constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.TimeRangeFragment

internal object TimeRangeFragmentReader : Function1<ResponseReader, TimeRangeFragment> {
  override fun invoke(reader: ResponseReader): TimeRangeFragment = TimeRangeFragment(reader)
}
