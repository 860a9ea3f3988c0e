/*
 * Sort input for listing ratings, sending direction and field as plain strings and only when each
 * is defined.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ListRatingsSortInput(
    val direction: Input<String?> = Input.absent(),
    val field_: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (direction.defined) {
      writer.writeString("direction", direction.value)
    }
    if (field_.defined) {
      // Property field_ is written under the name field.
      writer.writeString("field", field_.value)
    }
  }
}
