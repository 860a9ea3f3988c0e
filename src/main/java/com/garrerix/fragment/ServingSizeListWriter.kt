/*
 * Writes each serving size in a list as one object item through Apollo's ListItemWriter, shaped as
 * a plain two-argument function.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ServingSizeListWriter : Function2<List<RecipeFragment.ServingSize?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<RecipeFragment.ServingSize?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes nothing, while a null element still gets a writeObject call with a null
      // marshaller instead of being skipped.
      list?.forEach {
              listItemWriter.writeObject(it?.marshaller())
      }
  }
}
