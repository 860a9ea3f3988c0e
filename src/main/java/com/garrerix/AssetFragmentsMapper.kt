/*
 * Adapts Apollo's ResponseFieldMapper to RecipeDetailsQuery.Asset.Fragments, handing the reader
 * straight to that type's invoke without reading anything itself.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AssetFragmentsMapper : ResponseFieldMapper<RecipeDetailsQuery.Asset.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Asset.Fragments =
      RecipeDetailsQuery.Asset.Fragments.invoke(responseReader)
}
