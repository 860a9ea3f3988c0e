/*
 * Writes the learning-content search filters into a GraphQL input object, skipping each field that
 * is absent and passing a defined null on as null.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SearchLearningContentFilterInput(
  val categories: Input<List<String>?> = Input.absent(),
  val featuredContent: Input<Boolean?> = Input.absent(),
  val tags: Input<List<String>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (categories.defined) {
      // A null list reaches writeList as null; otherwise its strings are written in order, so
      // ["a","b"] gives two items.
      writer.writeList("categories", categories.value?.let {
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it.let {
          listItemWriter.writeString(it)
          }
          
        } }
      })
    }
    if (featuredContent.defined) {
      // A defined but null value is passed as null, not omitted.
      writer.writeBoolean("featuredContent", featuredContent.value)
    }
    if (tags.defined) {
      writer.writeList("tags", tags.value?.let {
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it.let {
          listItemWriter.writeString(it)
          }
          
        } }
      })
    }
  }
}
