/*
 * Builds a YoutubeLink from a response reader by handing the reader straight to its constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.YoutubeLink

internal object RecipeYoutubeLinkReader : Function1<ResponseReader, YoutubeLink> {
  override fun invoke(reader: ResponseReader): YoutubeLink = YoutubeLink(reader)
}
