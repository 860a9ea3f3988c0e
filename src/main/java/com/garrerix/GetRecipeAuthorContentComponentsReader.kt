/*
 * Reads one element of a ContentComponent list in two steps: the list item reader opens a nested
 * object, and GetRecipeAuthorContentComponentReader then builds the ContentComponent from its
 * fields.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.ContentComponent

internal object GetRecipeAuthorContentComponentsReader : (ResponseReader.ListItemReader) ->
    ContentComponent {
  override fun invoke(reader: ResponseReader.ListItemReader): ContentComponent =
      reader.readObject(GetRecipeAuthorContentComponentReader)
}
