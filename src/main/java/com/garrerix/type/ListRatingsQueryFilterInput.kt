/*
 * Filter for listing ratings by author ID and rating value; the marshaller writes only defined
 * fields, so absent ones are omitted and ones set to null are sent as null.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ListRatingsQueryFilterInput(
    val authorId: Input<String?> = Input.absent(),
    val `value`: Input<Int?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (authorId.defined) {
      writer.writeCustom("authorId", CustomType.ID, authorId.value)
    }
    if (value.defined) {
      writer.writeInt("value", value.value)
    }
  }
}
