/*
 * Reads a ContentPageRecipeFragment through a stateless Function1 singleton that forwards the
 * ResponseReader to the fragment's own invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageRecipeFragment

object ItemRecipeFragmentReader : Function1<ResponseReader, ContentPageRecipeFragment> {
  override operator fun invoke(responseReader: ResponseReader): ContentPageRecipeFragment =
      ContentPageRecipeFragment.invoke(responseReader)
}
