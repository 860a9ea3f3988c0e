/*
 * Lets Apollo parse a LearningDetailsQuery.Type object by handing the reader to Type.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TypeMapper : ResponseFieldMapper<LearningDetailsQuery.Type?> {
    /**
     * Narrows the nullable generic to a non-null result.
     */
    override fun map(responseReader: ResponseReader): LearningDetailsQuery.Type {
        return LearningDetailsQuery.Type.invoke(responseReader)
    }
}
