/*
 * Builds a ThawTimeRange from a response reader by passing the reader straight to its constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.ThawTimeRange

internal object RecipeThawTimeRangeReader : Function1<ResponseReader, ThawTimeRange> {
  override fun invoke(reader: ResponseReader): ThawTimeRange = ThawTimeRange(reader)
}
