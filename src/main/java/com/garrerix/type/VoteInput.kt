/*
 * Wraps one required helpfulness flag as a GraphQL input, which the marshaller always writes under
 * the key isHelpful.
 */
package com.garrerix.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class VoteInput(
  /**
   *  whether the vote was helpful or not
   */
  val isHelpful: Boolean
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeBoolean("isHelpful", isHelpful)
  }
}
