/*
 * Writes each header asset into a list writer through its marshaller; a null list writes nothing,
 * and a null item passes null to writeObject rather than being skipped.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.LearningDetailsQuery.HeaderAsset

internal object GetLearningContentByIdHeaderAssetsWriter : Function2<List<HeaderAsset?>?, ResponseWriter.ListItemWriter, Unit> {
 override fun invoke(list: List<HeaderAsset?>?, listItemWriter: ResponseWriter.ListItemWriter) {
     list?.forEach { item ->
         listItemWriter.writeObject(item?.marshaller())
     }
 }
}
