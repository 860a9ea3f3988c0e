/*
 * ResponseFieldMapper that builds a DigitalGuideQuery.Page1 by handing the ResponseReader to
 * Page1.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Page1Mapper : ResponseFieldMapper<DigitalGuideQuery.Page1> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Page1 =
      DigitalGuideQuery.Page1.invoke(responseReader)
}
