/*
 * Adapts the ThawTimeRange.Fragments constructor that takes a response reader to
 * ResponseFieldMapper, so each map call returns a new Fragments object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.ThawTimeRange

class ThawTimeRangeFragmentsMapper : ResponseFieldMapper<ThawTimeRange.Fragments> {
  override fun map(responseReader: ResponseReader): ThawTimeRange.Fragments {
    return ThawTimeRange.Fragments(responseReader)
  }
}
