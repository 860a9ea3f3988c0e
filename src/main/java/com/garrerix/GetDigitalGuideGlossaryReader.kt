/*
 * Function object that builds a DigitalGuideQuery.Glossary from a ResponseReader by calling
 * Glossary.invoke directly.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDigitalGuideGlossaryReader : (ResponseReader) -> DigitalGuideQuery.Glossary {
  override fun invoke(reader: ResponseReader): DigitalGuideQuery.Glossary =
      DigitalGuideQuery.Glossary.invoke(reader)
}
