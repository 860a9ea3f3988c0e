/*
 * Maps a response reader to a whole RecipeFragment through its reader constructor and returns it
 * as Any for Apollo.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeFragmentMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = RecipeFragment(responseReader)
}
