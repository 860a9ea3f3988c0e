/*
 * Adapts the YoutubeLink constructor that takes a response reader to ResponseFieldMapper,
 * returning a new YoutubeLink on every map call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.YoutubeLink

class YoutubeLinkMapper : ResponseFieldMapper<YoutubeLink> {
  override fun map(responseReader: ResponseReader): YoutubeLink {
    return YoutubeLink(responseReader)
  }
}
