/*
 * Reads one list element as a nested object, with GetDigitalGuideGlossaryReader reading its fields
 * into a DigitalGuideQuery.Glossary.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GetDigitalGuideGlossaryListItemReader : (ListItemReader) -> DigitalGuideQuery.Glossary {
  override fun invoke(reader: ListItemReader): DigitalGuideQuery.Glossary =
      reader.readObject(GetDigitalGuideGlossaryReader)
}
