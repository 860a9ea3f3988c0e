/*
 * Exposes ContentPageRecipeAuthorFragment.invoke as a stateless singleton function value taking a
 * ResponseReader; whatever that call returns, including null, is returned unchanged.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageRecipeAuthorFragment

internal object Node4RecipeAuthorFragmentReader :
    (ResponseReader) -> ContentPageRecipeAuthorFragment? {
  override fun invoke(reader: ResponseReader): ContentPageRecipeAuthorFragment? =
      ContentPageRecipeAuthorFragment.invoke(reader)
}
