/*
 * Adapts Author.Fragments.invoke to ResponseFieldMapper, so an Author's Fragments holder can be
 * read wherever a field mapper is expected.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AuthorFragmentsCompanionMapper : ResponseFieldMapper<MealPlanFragment.Author.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Author.Fragments = MealPlanFragment.Author.Fragments.invoke(responseReader)
}
