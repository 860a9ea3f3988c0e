/*
 * Function object that builds an Items from a ResponseReader, for use wherever a reader lambda is
 * expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Items

internal object AsLandingFeatureContent5ItemsReader : (ResponseReader) -> Items {
  override fun invoke(reader: ResponseReader): Items = Items(reader)
}
