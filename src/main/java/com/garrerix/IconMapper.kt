/*
 * ResponseFieldMapper that builds a DigitalGuideQuery.Icon by handing the ResponseReader to
 * Icon.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IconMapper : ResponseFieldMapper<DigitalGuideQuery.Icon> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Icon =
      DigitalGuideQuery.Icon.invoke(responseReader)
}
