/*
 * ResponseFieldMapper that builds a DigitalGuideQuery.Page by handing the ResponseReader to
 * Page.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageMapper : ResponseFieldMapper<DigitalGuideQuery.Page> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Page =
      DigitalGuideQuery.Page.invoke(responseReader)
}
