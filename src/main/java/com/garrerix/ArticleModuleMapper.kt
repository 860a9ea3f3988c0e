/*
 * Adapts ArticleModule.invoke to the ResponseFieldMapper interface; map declares a non-null
 * ArticleModule, which narrows the interface's nullable type.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ArticleModule

class ArticleModuleMapper : ResponseFieldMapper<ArticleModule?> {
    override fun map(responseReader: ResponseReader): ArticleModule = ArticleModule.invoke(responseReader)
}
