/*
 * Writes each content carousel into a list writer through its marshaller; the list's items are
 * typed non-null here, and a null list writes nothing.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.LearningDetailsQuery.ContentCarousel

internal object GetLearningContentByIdContentCarouselsWriter : Function2<List<ContentCarousel>?, ResponseWriter.ListItemWriter, Unit> {
 override fun invoke(list: List<ContentCarousel>?, listItemWriter: ResponseWriter.ListItemWriter) {
     list?.forEach { item ->
         listItemWriter.writeObject(item.marshaller())
     }
 }
}
