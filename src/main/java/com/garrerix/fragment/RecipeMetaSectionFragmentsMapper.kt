/*
 * Gives MealPlanFragment.RecipeMetaSection.Fragments.invoke the ResponseFieldMapper shape, so map
 * builds the fragments holder from the reader it receives, with no state kept.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeMetaSectionFragmentsMapper :
    ResponseFieldMapper<MealPlanFragment.RecipeMetaSection.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.RecipeMetaSection.Fragments =
      MealPlanFragment.RecipeMetaSection.Fragments.invoke(responseReader)
}
