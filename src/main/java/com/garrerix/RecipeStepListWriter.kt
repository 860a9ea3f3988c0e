/*
 * Writes each Step in a list as one object into a response list.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.RecipeDetailsQuery.Step

internal object RecipeStepListWriter : Function2<List<Step?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Step?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      // A null Step writes a null object, and a null list writes nothing.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
