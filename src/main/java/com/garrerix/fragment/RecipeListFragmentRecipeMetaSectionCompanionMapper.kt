/*
 * Wraps RecipeMetaSection.invoke in Apollo's ResponseFieldMapper interface, so code that takes a
 * mapper object can read a RecipeMetaSection from any ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.RecipeMetaSection

public class RecipeListFragmentRecipeMetaSectionCompanionMapper :
    ResponseFieldMapper<RecipeMetaSection?> {
  public override fun map(responseReader: ResponseReader): RecipeMetaSection? =
      RecipeMetaSection.invoke(responseReader)
}
