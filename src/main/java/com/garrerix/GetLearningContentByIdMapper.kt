/*
 * Exposes GetLearningContentById.invoke through the ResponseFieldMapper interface, returning its
 * possibly null result unchanged, the mapper counterpart of DataGetLearningContentByIdReader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.GetLearningContentById

class GetLearningContentByIdMapper : ResponseFieldMapper<GetLearningContentById?> {
  override fun map(responseReader: ResponseReader): GetLearningContentById? = GetLearningContentById.invoke(responseReader)
 }
