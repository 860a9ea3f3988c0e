/*
 * Exposes ContentPageRecipeFragment.invoke as a stateless singleton function value; the reader
 * passes straight through and a null result is returned unchanged.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageRecipeFragment

internal object Node3RecipeFragmentReader : (ResponseReader) -> ContentPageRecipeFragment? {
  override fun invoke(reader: ResponseReader): ContentPageRecipeFragment? =
      ContentPageRecipeFragment.invoke(reader)
}
