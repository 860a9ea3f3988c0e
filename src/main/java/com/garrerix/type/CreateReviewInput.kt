/*
 * Review-creation input whose marshaller always writes all six fields, since none is nullable,
 * sending productId as the ID custom scalar and author and device through their own marshallers.
 */
package com.garrerix.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateReviewInput(
  val productId: String,
  val title: String,
  val author: ReviewAuthor,
  val comment: String,
  val value: Int,
  val device: DeviceInformation
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("productId", CustomType.ID, productId)
    writer.writeString("title", title)
    writer.writeObject("author", author.marshaller())
    writer.writeString("comment", comment)
    writer.writeInt("value", value)
    writer.writeObject("device", device.marshaller())
  }
}
