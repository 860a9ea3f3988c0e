/*
 * Adapts the ThawTimeRange constructor that takes a response reader to ResponseFieldMapper,
 * returning a new ThawTimeRange on each call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.ThawTimeRange

class ThawTimeRangeMapper : ResponseFieldMapper<ThawTimeRange> {
  override fun map(responseReader: ResponseReader): ThawTimeRange {
    return ThawTimeRange(responseReader)
  }
}
