/*
 * Function object that reads the GetLearningContentById value from a ResponseReader by delegating
 * to GetLearningContentById.invoke and returning its possibly null result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.GetLearningContentById

internal object DataGetLearningContentByIdReader : Function1<ResponseReader, GetLearningContentById?> {
 override fun invoke(reader: ResponseReader): GetLearningContentById? =
            GetLearningContentById.invoke(reader)
}
