/*
 * Function object that builds an Avatar from a ResponseReader, for use wherever a reader lambda is
 * expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Avatar

internal object GetRecipeAuthorAvatarReader : (ResponseReader) -> Avatar {
  override fun invoke(reader: ResponseReader): Avatar = Avatar(reader)
}
