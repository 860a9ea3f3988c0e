package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Shared by AuthorMapper, so a change here changes every author read.
 */
val AuthorReader: (ResponseReader) -> RecipeFragment.Author = { reader ->
  RecipeFragment.Author(reader) }
