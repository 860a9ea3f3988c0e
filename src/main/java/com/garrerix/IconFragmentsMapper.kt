/*
 * ResponseFieldMapper that builds DigitalGuideQuery.Icon.Fragments by handing the ResponseReader
 * to Fragments.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IconFragmentsMapper : ResponseFieldMapper<DigitalGuideQuery.Icon.Fragments> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Icon.Fragments =
      DigitalGuideQuery.Icon.Fragments.invoke(responseReader)
}
