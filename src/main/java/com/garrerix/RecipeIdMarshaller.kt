/*
 * Writes the id held by the given RecipeDetailsQuery as the string input field "id", reading it
 * from the query on each marshal call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class RecipeIdMarshaller(
  private val query: RecipeDetailsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeString("id", query.id)
  }
}
