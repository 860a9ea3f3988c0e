/*
 * Reads one list element as an Asset. readObject passes the nested reader to
 * RecipeListFragmentCompanionInvokeAssetReader, and the !! throws a NullPointerException when the
 * element comes back null.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.garrerix.fragment.RecipeListFragment.Asset

internal object RecipeListFragmentCompanionInvokeAssetListItemReader :
    Function1<ListItemReader, Asset> {
  public override fun invoke(reader: ListItemReader): Asset = reader.readObject {
      RecipeListFragmentCompanionInvokeAssetReader.invoke(it)
      }!!
}
