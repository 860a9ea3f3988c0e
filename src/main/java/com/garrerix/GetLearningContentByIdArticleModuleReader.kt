/*
 * Reads a single ArticleModule from a ResponseReader; GetLearningContentByIdArticleModulesReader
 * passes this object to readObject for each list element.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ArticleModule

internal object GetLearningContentByIdArticleModuleReader : Function1<ResponseReader, ArticleModule> {
 override fun invoke(reader: ResponseReader): ArticleModule =
            ArticleModule.invoke(reader)
}
