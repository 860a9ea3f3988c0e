/*
 * A singleton function object that passes its ResponseReader to AssetFragment.invoke and returns
 * that AssetFragment unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeListFragmentAssetFragmentsCompanionInvokeAssetFragment :
    Function1<ResponseReader, AssetFragment> {
  public override fun invoke(reader: ResponseReader): AssetFragment = AssetFragment.invoke(reader)
}
