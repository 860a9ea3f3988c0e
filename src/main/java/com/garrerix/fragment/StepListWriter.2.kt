package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StepListWriter : Function2<List<RecipeFragment.Step?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<RecipeFragment.Step?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes nothing; each null step becomes a null entry.
      list?.forEach {
              listItemWriter.writeObject(it?.marshaller())
      }
  }
}
