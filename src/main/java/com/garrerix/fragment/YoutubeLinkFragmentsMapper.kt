/*
 * Wraps RecipeFragment.YoutubeLink.Fragments.invoke as an Apollo ResponseFieldMapper, so callers
 * that expect a mapper object can read a YoutubeLink's fragments.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class YoutubeLinkFragmentsMapper : ResponseFieldMapper<RecipeFragment.YoutubeLink.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeFragment.YoutubeLink.Fragments =
      RecipeFragment.YoutubeLink.Fragments.invoke(responseReader)
}
