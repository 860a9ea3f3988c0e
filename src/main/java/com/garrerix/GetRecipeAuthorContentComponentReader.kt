/*
 * Function object that builds one ContentComponent from a ResponseReader positioned on that
 * component's fields.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.ContentComponent

internal object GetRecipeAuthorContentComponentReader : (ResponseReader) -> ContentComponent {
  override fun invoke(reader: ResponseReader): ContentComponent = ContentComponent(reader)
}
