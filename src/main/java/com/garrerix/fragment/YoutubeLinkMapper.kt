/*
 * Adapts RecipeFragment.YoutubeLink.invoke to Apollo's ResponseFieldMapper, so each map call reads
 * one YoutubeLink from the given reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class YoutubeLinkMapper : ResponseFieldMapper<RecipeFragment.YoutubeLink> {
  override fun map(responseReader: ResponseReader): RecipeFragment.YoutubeLink =
      RecipeFragment.YoutubeLink.invoke(responseReader)
}
