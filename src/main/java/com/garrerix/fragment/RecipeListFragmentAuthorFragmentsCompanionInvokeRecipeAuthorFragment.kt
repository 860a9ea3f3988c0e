/*
 * A singleton function object that hands its ResponseReader to RecipeAuthorFragment.invoke and
 * returns the resulting RecipeAuthorFragment unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeListFragmentAuthorFragmentsCompanionInvokeRecipeAuthorFragment :
    Function1<ResponseReader, RecipeAuthorFragment> {
  public override fun invoke(reader: ResponseReader): RecipeAuthorFragment =
      RecipeAuthorFragment.invoke(reader)
}
