/*
 * Numeric comparison filter pairing an operator with an integer operand; builder() offers
 * step-by-step construction, wrapping each set value in a defined Input.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class NumericFilter(
    val operator: Input<NumericComparator?> = Input.absent(),
    val operand: Input<Int?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (operator.defined) {
      // The operator is sent as its rawValue string.
      writer.writeString("operator", operator.value?.rawValue)
    }
    if (operand.defined) {
      writer.writeInt("operand", operand.value)
    }
  }

  /** Java-style building, as the repositories and screens call it; unset fields stay absent. */
  class Builder internal constructor() {
    private var operator: Input<NumericComparator?> = Input.absent()
    private var operand: Input<Int?> = Input.absent()

    /**
     * Passing null still marks the field defined, so it is sent as an explicit null rather than
     * omitted.
     */
    fun operator(operator: NumericComparator?): Builder = apply { this.operator = Input.fromNullable(operator) }

    fun operand(operand: Int?): Builder = apply { this.operand = Input.fromNullable(operand) }

    fun build(): NumericFilter = NumericFilter(operator, operand)
  }

  companion object {
    /**
     * Lets Java call NumericFilter.builder() directly, since Builder's constructor is internal.
     */
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}
