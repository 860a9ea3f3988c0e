/*
 * Maps a response reader to RecipeDetailsQuery.Author for Apollo by delegating entirely to
 * RecipeDetailsQuery.Author.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AuthorMapper : ResponseFieldMapper<RecipeDetailsQuery.Author> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Author =
      RecipeDetailsQuery.Author.invoke(responseReader)
}
