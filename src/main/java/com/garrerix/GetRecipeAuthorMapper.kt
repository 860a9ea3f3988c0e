/*
 * Fits GetRecipeAuthor parsing to the Apollo ResponseFieldMapper interface by passing the reader
 * unchanged to its companion invoke, with no added logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.GetRecipeAuthor

public class GetRecipeAuthorMapper : ResponseFieldMapper<GetRecipeAuthor> {
  override fun map(responseReader: ResponseReader) =
      GetRecipeAuthor.invoke(responseReader)
}
