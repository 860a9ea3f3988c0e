/*
 * ResponseFieldMapper that maps a response to GetDigitalGuide through GetDigitalGuide.invoke; it
 * is a class rather than an object, so callers create instances of it.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDigitalGuideMapper : ResponseFieldMapper<DigitalGuideQuery.GetDigitalGuide> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.GetDigitalGuide =
      DigitalGuideQuery.GetDigitalGuide.invoke(responseReader)
}
