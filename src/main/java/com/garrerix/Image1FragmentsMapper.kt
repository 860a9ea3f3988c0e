/*
 * Gives Apollo a mapper that builds LearningDetailsQuery.Image1.Fragments by passing the response
 * reader to Fragments.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Image1FragmentsMapper : ResponseFieldMapper<LearningDetailsQuery.Image1.Fragments?> {
    /**
     * The generic type allows null, but this override's return type never does.
     */
    override fun map(responseReader: ResponseReader): LearningDetailsQuery.Image1.Fragments {
        return LearningDetailsQuery.Image1.Fragments.invoke(responseReader)
    }
}
