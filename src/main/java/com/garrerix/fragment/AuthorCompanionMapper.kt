/*
 * Adapts MealPlanFragment.Author.invoke to the ResponseFieldMapper interface, building an Author
 * from whatever reader the caller supplies.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AuthorCompanionMapper : ResponseFieldMapper<MealPlanFragment.Author> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Author = MealPlanFragment.Author.invoke(responseReader)
}
