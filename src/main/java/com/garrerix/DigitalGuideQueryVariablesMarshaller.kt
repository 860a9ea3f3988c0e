/*
 * Serializes the query's variables for Apollo by writing its id into the input writer as one
 * string field.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DigitalGuideQueryVariablesMarshaller(private val query: DigitalGuideQuery): InputFieldMarshaller {
    final override fun marshal(writer: InputFieldWriter) {
        writer.writeString("id", query.id)
    }
}
