/*
 * Wraps RecipeListFragment.invoke in Apollo's ResponseFieldMapper interface, so code that takes a
 * mapper object can read the whole fragment from a reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecipeListFragmentCompanionMapper : ResponseFieldMapper<RecipeListFragment?> {
  public override fun map(responseReader: ResponseReader): RecipeListFragment? =
      RecipeListFragment.invoke(responseReader)
}
