/*
 * Function object that builds a RecipeIngredientsFragment from a ResponseReader by calling the
 * fragment's constructor that takes a reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeIngredientsFragment

internal object RecipeIngredientsFragmentReader : (@ParameterName("reader") ResponseReader) ->
    RecipeIngredientsFragment {
  override fun invoke(reader: ResponseReader): RecipeIngredientsFragment =
      RecipeIngredientsFragment(reader)
}
