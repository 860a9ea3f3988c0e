package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Asset

/**
 * Result is nullable, so the asset list may hold null entries.
 */
internal object RecipeAssetReader : Function1<ResponseReader.ListItemReader, Asset?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Asset? = reader.readObject {
    AssetObjectReader(it)
  }
}
