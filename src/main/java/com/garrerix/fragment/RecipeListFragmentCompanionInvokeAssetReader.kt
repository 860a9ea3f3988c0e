/*
 * A function object that passes a ResponseReader to Asset.invoke. The Asset list item reader calls
 * it on each element's nested reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.Asset

internal object RecipeListFragmentCompanionInvokeAssetReader : Function1<ResponseReader, Asset> {
  public override fun invoke(reader: ResponseReader): Asset = Asset.invoke(reader)
}
