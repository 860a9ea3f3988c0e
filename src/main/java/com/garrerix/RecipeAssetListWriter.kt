/*
 * Writes each Asset in a list as one object into a response list.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.RecipeDetailsQuery.Asset

internal object RecipeAssetListWriter : Function2<List<Asset?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Asset?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      // A null Asset passes a null marshaller to writeObject, and a null list writes nothing.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
