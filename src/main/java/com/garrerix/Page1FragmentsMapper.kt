/*
 * ResponseFieldMapper that builds DigitalGuideQuery.Page1.Fragments by handing the ResponseReader
 * to Fragments.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Page1FragmentsMapper : ResponseFieldMapper<DigitalGuideQuery.Page1.Fragments> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Page1.Fragments =
      DigitalGuideQuery.Page1.Fragments.invoke(responseReader)
}
