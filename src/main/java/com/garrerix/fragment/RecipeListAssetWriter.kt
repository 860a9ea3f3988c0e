package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A [Function2] used to write a list of 'Asset' items.
 */
internal object RecipeListAssetWriter : Function2<List<RecipeListFragment.Asset?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<RecipeListFragment.Asset?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null item passes a null marshaller.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
