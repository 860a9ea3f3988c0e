/*
 * Parses a ContentPageRecipeFragment from a ResponseReader by passing the reader unchanged to
 * ContentPageRecipeFragment.invoke, packaged as a Function1 object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageRecipeFragment

internal object NodeFragmentsContentPageRecipeFragmentReader : Function1<ResponseReader,
    ContentPageRecipeFragment> {
  override fun invoke(reader: ResponseReader): ContentPageRecipeFragment =
      ContentPageRecipeFragment.invoke(reader)  
}
