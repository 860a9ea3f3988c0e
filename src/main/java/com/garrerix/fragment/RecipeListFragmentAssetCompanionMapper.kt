/*
 * Wraps Asset.invoke in Apollo's ResponseFieldMapper interface, so code that takes a mapper object
 * can read an Asset from a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.Asset

public class RecipeListFragmentAssetCompanionMapper : ResponseFieldMapper<Asset?> {
  public override fun map(responseReader: ResponseReader): Asset? = Asset.invoke(responseReader)
}
