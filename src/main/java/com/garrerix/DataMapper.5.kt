package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<LearningDetailsQuery.Data?> {
    /**
     * Delegates to Data.invoke, so any read errors propagate from there unchanged.
     */
    override fun map(responseReader: ResponseReader): LearningDetailsQuery.Data {
        return LearningDetailsQuery.Data.invoke(responseReader)
    }
}
