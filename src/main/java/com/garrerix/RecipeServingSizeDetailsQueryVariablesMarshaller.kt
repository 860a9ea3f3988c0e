/*
 * Passes the query's variables to Apollo's input writer, reading them from the query instance
 * given at construction.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query's "id" variable.
 */
class RecipeServingSizeDetailsQueryVariablesMarshaller(private val `query`:
    RecipeServingSizeDetailsQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("id", `query`.id)
  }
}
