/*
 * A singleton function object that hands its ResponseReader to MetaSectionFragment.invoke and
 * returns the resulting MetaSectionFragment unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeListFragmentRecipeMetaSectionFragmentsCompanionInvokeMetaSectionFragment :
    Function1<ResponseReader, MetaSectionFragment> {
  public override fun invoke(reader: ResponseReader): MetaSectionFragment =
      MetaSectionFragment.invoke(reader)
}
