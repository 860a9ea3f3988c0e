/*
 * ResponseFieldMapper that builds DigitalGuideQuery.Glossary.Fragments from a ResponseReader by
 * delegating to Fragments.invoke, with no logic of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GlossaryFragmentsMapper : ResponseFieldMapper<DigitalGuideQuery.Glossary.Fragments> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Glossary.Fragments =
      DigitalGuideQuery.Glossary.Fragments.invoke(responseReader)
}
