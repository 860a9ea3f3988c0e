/*
 * Function object that builds a GetRecipeAuthor from a ResponseReader, for use where a reader
 * lambda is required.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.GetRecipeAuthor

internal object DataGetRecipeAuthorReader : (ResponseReader) -> GetRecipeAuthor {
  override fun invoke(reader: ResponseReader): GetRecipeAuthor = GetRecipeAuthor(reader)
}
