/*
 * Exposes MealPlanFragment.RecipeMetaSection.invoke as a ResponseFieldMapper; map passes the
 * reader through and keeps no state between calls.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeMetaSectionMapper : ResponseFieldMapper<MealPlanFragment.RecipeMetaSection> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.RecipeMetaSection =
      MealPlanFragment.RecipeMetaSection.invoke(responseReader)
}
