/*
 * Builds the input object for a GraphQL note-update operation and serializes it field by field
 * through Apollo's input marshaller. Only id is required. Every other field is wrapped in Input,
 * so a field left absent is left out of the output, while a defined field is written even when it
 * holds null. Nested author and vote inputs are written by handing off to their own marshallers.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UpdateNoteInput (
  val id: String,
  val recipeId: Input<String> = Input.absent(),
  val recipeIdAndPrivacy: Input<String> = Input.absent(),
  val recipeIdAndUserId: Input<String> = Input.absent(),
  val recipeIdAndUserIdAndStepIndex: Input<String> = Input.absent(),
  val createdAt: Input<Any> = Input.absent(),
  val createdByUserId: Input<String> = Input.absent(),
  val createdBy: Input<NoteAuthorInput> = Input.absent(),
  val updatedAt: Input<Any> = Input.absent(),
  val comment: Input<String> = Input.absent(),
  val privacy: Input<NotePrivacy> = Input.absent(),
  val upVotes: Input<Int> = Input.absent(),
  val downVotes: Input<Int> = Input.absent(),
  val requestingUserVote: Input<VoteInput> = Input.absent(),
  val votes: Input<List<VoteInput?>> = Input.absent(),
  val stepIndex: Input<Int> = Input.absent(),
  val parentRecipeIdAndUserId: Input<String> = Input.absent()
) : InputType {
  /**
   * The id is written unconditionally as the ID custom type. Each later block checks defined
   * first, so fields left at their Input.absent() default never appear, and a caller can update
   * only the fields it sets.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("id", CustomType.ID, id)
    if (recipeId.defined) {
      writer.writeString("recipeId", recipeId.value)
    }
    if (recipeIdAndPrivacy.defined) {
      writer.writeString("recipeIdAndPrivacy", recipeIdAndPrivacy.value)
    }
    if (recipeIdAndUserId.defined) {
      writer.writeString("recipeIdAndUserId", recipeIdAndUserId.value)
    }
    if (recipeIdAndUserIdAndStepIndex.defined) {
      writer.writeString("recipeIdAndUserIdAndStepIndex", recipeIdAndUserIdAndStepIndex.value)
    }
    if (createdAt.defined) {
      // createdAt and updatedAt are typed Any because AWSDATETIME is a custom scalar, so the
      // writer converts their values through the adapter registered for that type.
      writer.writeCustom("createdAt", CustomType.AWSDATETIME, createdAt.value)
    }
    if (createdByUserId.defined) {
      writer.writeCustom("createdByUserId", CustomType.ID, createdByUserId.value)
    }
    if (createdBy.defined) {
      writer.writeObject("createdBy", createdBy.value?.marshaller())
    }
    if (updatedAt.defined) {
      writer.writeCustom("updatedAt", CustomType.AWSDATETIME, updatedAt.value)
    }
    if (comment.defined) {
      writer.writeString("comment", comment.value)
    }
    if (privacy.defined) {
      // The enum is sent as its raw string value, and a privacy defined as null is written as
      // null.
      writer.writeString("privacy", privacy.value?.rawValue)
    }
    if (upVotes.defined) {
      writer.writeInt("upVotes", upVotes.value)
    }
    if (downVotes.defined) {
      writer.writeInt("downVotes", downVotes.value)
    }
    if (requestingUserVote.defined) {
      writer.writeObject("requestingUserVote", requestingUserVote.value?.marshaller())
    }
    if (votes.defined) {
      // A list defined as null is written as null. Otherwise each element, null ones included, is
      // written through its own marshaller, so a list of two votes yields two nested objects.
      writer.writeList("votes", (votes.value)?.let { __item ->
        InputFieldWriter.ListWriter { listItemWriter ->
          __item.forEach { __item ->
            listItemWriter.writeObject(__item?.marshaller())
          }
        }
      })
    }
    if (stepIndex.defined) {
      writer.writeInt("stepIndex", stepIndex.value)
    }
    if (parentRecipeIdAndUserId.defined) {
      writer.writeString("parentRecipeIdAndUserId", parentRecipeIdAndUserId.value)
    }
  }
}
