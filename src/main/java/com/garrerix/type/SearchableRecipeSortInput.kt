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

  /** The field to sort by, or null when none is set. */
  fun field(): String? = field_.value

  /** Java-style building, as the repositories and screens call it; unset fields stay absent. */
  class Builder internal constructor() {
    private var direction: Input<String?> = Input.absent()
    private var field_: Input<String?> = Input.absent()

    fun direction(direction: String?): Builder = apply { this.direction = Input.fromNullable(direction) }

    fun field(field: String?): Builder = apply { this.field_ = Input.fromNullable(field) }

    fun build(): SearchableRecipeSortInput = SearchableRecipeSortInput(direction, field_)
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}
