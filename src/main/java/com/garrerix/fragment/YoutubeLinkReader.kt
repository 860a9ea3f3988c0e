/*
 * Function value that builds a RecipeFragment.YoutubeLink directly from the given response reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

val YoutubeLinkReader: (ResponseReader) -> RecipeFragment.YoutubeLink = { reader ->
  RecipeFragment.YoutubeLink(reader) }
