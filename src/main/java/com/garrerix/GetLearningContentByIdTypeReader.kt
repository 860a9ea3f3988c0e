/*
 * Reads a Type value from a ResponseReader by delegating to Type.invoke and returning its nullable
 * result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.Type

internal object GetLearningContentByIdTypeReader : Function1<ResponseReader, Type?> {
 override fun invoke(reader: ResponseReader): Type? =
            Type.invoke(reader)
}
