/*
 * Writes a review author's nickname and terms-agreement flag as a GraphQL input object for Apollo.
 */
package com.garrerix.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ReviewAuthor(
  val nickname: String,
  val agreedToTermsAndConditions: Boolean
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("nickname", nickname)
      // Both fields are non-null and always written, unlike Input-wrapped fields, which can be
      // omitted.
      writer.writeBoolean("agreedToTermsAndConditions", agreedToTermsAndConditions)
    }
}
