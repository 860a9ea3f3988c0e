/*
 * A singleton function object that passes its ResponseReader to RecipeMetaSection.invoke and
 * returns that RecipeMetaSection without any further processing.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.RecipeMetaSection

internal object RecipeListFragmentCompanionInvokeRecipeMetaSection :
    Function1<ResponseReader, RecipeMetaSection> {
  public override fun invoke(reader: ResponseReader): RecipeMetaSection =
      RecipeMetaSection.invoke(reader)
}
