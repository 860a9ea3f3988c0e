/*
 * Writes the query's variables into Apollo's input writer when the request is serialized.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.garrerix.type.CustomType
import java.io.IOException

class LearnIdMarshaller(private val query: LearningDetailsQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Writes learnId under the key learnId, typed as the CustomType.ID scalar rather than as a
        // plain field.
        writer.writeCustom("learnId", CustomType.ID, query.learnId)
    }
}
