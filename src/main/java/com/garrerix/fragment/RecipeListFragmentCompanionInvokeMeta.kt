/*
 * A singleton function object that passes its ResponseReader to _Meta.invoke and returns the
 * resulting _Meta unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment._Meta

internal object RecipeListFragmentCompanionInvokeMeta : Function1<ResponseReader, _Meta> {
  public override fun invoke(reader: ResponseReader): _Meta = _Meta.invoke(reader)
}
