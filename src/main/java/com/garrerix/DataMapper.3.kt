package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts DigitalGuideQuery.Data.invoke to Apollo's ResponseFieldMapper interface for the query
 * result.
 */
class DataMapper : ResponseFieldMapper<DigitalGuideQuery.Data> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Data =
      DigitalGuideQuery.Data.invoke(responseReader)
}
