package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to RecipeFragment.AuthorReader; returns Any, so callers cast to RecipeFragment.Author.
 */
class AuthorMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = RecipeFragment.AuthorReader(responseReader)
}
