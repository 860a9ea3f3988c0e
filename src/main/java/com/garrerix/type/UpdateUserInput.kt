/*
 * Holds optional user profile changes as a GraphQL input and serialises them through an Apollo
 * InputFieldMarshaller. Each field is written only when it is defined, so absent fields are
 * omitted from the input entirely rather than sent as null.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdateUserInput(
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val locale: Input<String> = Input.absent(),
  val preferences: Input<PreferenceInput> = Input.absent(),
  val avatar: Input<Any> = Input.absent(),
  val phone: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (firstName.defined) {
      writer.writeString("firstName", firstName.value)
    }
    if (lastName.defined) {
      writer.writeString("lastName", lastName.value)
    }
    if (locale.defined) {
      writer.writeString("locale", locale.value)
    }
    if (preferences.defined) {
      // Preferences are written as a nested object by their own marshaller; a defined but null
      // value passes null instead.
      writer.writeObject("preferences", preferences.value?.marshaller())
    }
    if (avatar.defined) {
      writer.writeCustom("avatar", CustomType.AWSURL, avatar.value)
    }
    if (phone.defined) {
      writer.writeString("phone", phone.value)
    }
  }
}
