/*
 * Writes the query's authorID, first and after variables into an Apollo InputFieldWriter, with
 * authorID written as the custom ID scalar.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.garrerix.type.CustomType

class AuthorDetailsQueryVariablesMarshaller(
  private val query: AuthorDetailsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeCustom("authorID", CustomType.ID, this@AuthorDetailsQueryVariablesMarshaller.query.authorID)
    writer.writeInt("first", this@AuthorDetailsQueryVariablesMarshaller.query.first)
    // An undefined after is left out of the variables entirely, so nothing is written for it.
    if (this@AuthorDetailsQueryVariablesMarshaller.query.after.defined) {
      writer.writeString("after", this@AuthorDetailsQueryVariablesMarshaller.query.after.value)
    }
  }
}
