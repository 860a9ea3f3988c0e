/*
 * Builds an Author from a response reader by passing the reader straight to its constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Author

internal object RecipeAuthorReader : Function1<ResponseReader, Author> {
  override fun invoke(reader: ResponseReader): Author = Author(reader)
}
