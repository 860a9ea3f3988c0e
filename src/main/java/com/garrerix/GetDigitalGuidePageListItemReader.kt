/*
 * Reads one list element as a nested object, with GetDigitalGuidePageReader building the
 * DigitalGuideQuery.Page.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GetDigitalGuidePageListItemReader : (ListItemReader) -> DigitalGuideQuery.Page {
  override fun invoke(reader: ListItemReader): DigitalGuideQuery.Page =
      reader.readObject(GetDigitalGuidePageReader)
}
