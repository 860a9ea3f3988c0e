/*
 * Reads one element of an article module list: readObject hands that element's reader to
 * GetLearningContentByIdArticleModuleReader, and the result is typed nullable.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ArticleModule

internal object GetLearningContentByIdArticleModulesReader : Function1<ResponseReader.ListItemReader, ArticleModule?> {
 override fun invoke(reader: ResponseReader.ListItemReader): ArticleModule? =
            reader.readObject(GetLearningContentByIdArticleModuleReader)
}
