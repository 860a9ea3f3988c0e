package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no entries at all, unlike a single null item.
 */
internal object AssetListWriter : Function2<List<RecipeFragment.Asset?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<RecipeFragment.Asset?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // Null items are written as null entries to keep list positions
      list?.forEach {
              listItemWriter.writeObject(it?.marshaller())
      }
  }
}
