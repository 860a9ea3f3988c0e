/*
 * Note author details; names go as strings and the avatar as a URL custom scalar, each only when
 * defined.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class NoteAuthorInput(
    val firstName: Input<String?> = Input.absent(),
    val lastName: Input<String?> = Input.absent(),
    val avatar: Input<Any?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (firstName.defined) {
      writer.writeString("firstName", firstName.value)
    }
    if (lastName.defined) {
      writer.writeString("lastName", lastName.value)
    }
    if (avatar.defined) {
      // avatar is typed Any?, so its wire form rests on the encoding set up for the AWSURL custom
      // type.
      writer.writeCustom("avatar", CustomType.AWSURL, avatar.value)
    }
  }
}
