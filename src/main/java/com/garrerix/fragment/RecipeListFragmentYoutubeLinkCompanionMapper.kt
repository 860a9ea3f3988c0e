/*
 * Wraps YoutubeLink.invoke in Apollo's ResponseFieldMapper interface, so code that takes a mapper
 * object can read a YoutubeLink from a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.YoutubeLink

public class RecipeListFragmentYoutubeLinkCompanionMapper : ResponseFieldMapper<YoutubeLink?> {
  public override fun map(responseReader: ResponseReader): YoutubeLink? =
      YoutubeLink.invoke(responseReader)
}
