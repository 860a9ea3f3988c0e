/*
 * Singleton function that builds a ContentPageRecipeFragment from a ResponseReader, leaving all
 * parsing to the fragment's invoke factory.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageRecipeFragment

internal object ContentPageRecipeFragmentReader : Function1<ResponseReader, ContentPageRecipeFragment> {
  override fun invoke(reader: ResponseReader): ContentPageRecipeFragment =
      ContentPageRecipeFragment.invoke(reader)
}
