/*
 * Writes a list of Glossary values, one object per element, using each value's own marshaller.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

/**
 * Marshaller for the list
 */
internal object GlossaryListMarshaller : (List<DigitalGuideQuery.Glossary?>?, ListItemWriter) -> Unit {
  override fun invoke(list: List<DigitalGuideQuery.Glossary?>?, listItemWriter: ListItemWriter) {
      // A null list writes nothing; a null element still calls writeObject, with a null
      // marshaller.
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
  }
}
