package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps the constructor so it can be passed as a reader function.
 */
val RecipeAuthorFragmentReader: (ResponseReader) -> RecipeAuthorFragment = { reader ->
  RecipeAuthorFragment(reader) }
