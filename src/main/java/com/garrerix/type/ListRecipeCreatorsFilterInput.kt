/*
 * Filters a recipe-creator listing by IDs, writing the list only when ids is defined.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ListRecipeCreatorsFilterInput(
    val ids: Input<List<String?>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (ids.defined) {
      // Defined but null ids sends a null list; otherwise each element is written in order as a
      // string, null elements included.
      writer.writeList("ids", ids.value?.let {
        object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            it.forEach {
              listItemWriter.writeString(it)
            }
          }
        }
      })
    }
  }
}
