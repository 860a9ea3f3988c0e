/*
 * Wraps Asset.Fragments.invoke in a ResponseFieldMapper so callers that need that interface can
 * read an Asset's Fragments holder.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AssetFragmentsCompanionMapper : ResponseFieldMapper<MealPlanFragment.Asset.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Asset.Fragments = MealPlanFragment.Asset.Fragments.invoke(responseReader)
}
