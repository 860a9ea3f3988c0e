/*
 * ResponseFieldMapper that builds a DigitalGuideQuery.Glossary by passing the ResponseReader to
 * Glossary.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GlossaryMapper : ResponseFieldMapper<DigitalGuideQuery.Glossary> {
  override fun map(responseReader: ResponseReader): DigitalGuideQuery.Glossary =
      DigitalGuideQuery.Glossary.invoke(responseReader)
}
