/*
 * Wraps _Meta.invoke in Apollo's ResponseFieldMapper interface, so code that takes a mapper object
 * can read a _Meta value from a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment._Meta

public class RecipeListFragmentMetaCompanionMapper : ResponseFieldMapper<_Meta?> {
  public override fun map(responseReader: ResponseReader): _Meta? = _Meta.invoke(responseReader)
}
