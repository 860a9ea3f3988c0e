/*
 * Writes each article module into a list writer through its marshaller; a null list writes
 * nothing, and a null item passes null to writeObject rather than being skipped.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.LearningDetailsQuery.ArticleModule

internal object GetLearningContentByIdArticleModulesWriter : Function2<List<ArticleModule?>?, ResponseWriter.ListItemWriter, Unit> {
 override fun invoke(list: List<ArticleModule?>?, listItemWriter: ResponseWriter.ListItemWriter) {
     list?.forEach { item ->
         listItemWriter.writeObject(item?.marshaller())
     }
 }
}
