package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SearchableRecipeSortInput(
  val direction: Input<String?> = Input.absent(),
  val field_: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (direction.defined) {
      writer.writeString("direction", direction.value)
    }
    if (field_.defined) {
      // The property has a trailing underscore, but the key written is plain "field".
      writer.writeString("field", field_.value)
    }
  }
}
