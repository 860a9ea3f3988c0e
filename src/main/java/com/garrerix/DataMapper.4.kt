package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.Data

/**
 * Entry mapper for the query's root Data object; it keeps no state between calls.
 */
class DataMapper : ResponseFieldMapper<Data?> {
 override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
