/*
 * Maps a response reader to RecipeDetailsQuery.Asset for Apollo by delegating entirely to
 * RecipeDetailsQuery.Asset.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AssetMapper : ResponseFieldMapper<RecipeDetailsQuery.Asset> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Asset =
      RecipeDetailsQuery.Asset.invoke(responseReader)
}
