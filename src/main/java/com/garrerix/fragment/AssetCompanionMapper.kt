/*
 * Lets code expecting a ResponseFieldMapper build a MealPlanFragment.Asset by passing the reader
 * straight to Asset.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AssetCompanionMapper : ResponseFieldMapper<MealPlanFragment.Asset> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Asset = MealPlanFragment.Asset.invoke(responseReader)
}
