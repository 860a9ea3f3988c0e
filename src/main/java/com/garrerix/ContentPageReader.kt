/*
 * Wraps ContentPageQuery.ContentPage.invoke in a stateless Function1 singleton that reads a
 * ContentPage from a ResponseReader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object ContentPageReader : Function1<ResponseReader, ContentPageQuery.ContentPage> {
  override operator fun invoke(responseReader: ResponseReader): ContentPageQuery.ContentPage =
      ContentPageQuery.ContentPage.invoke(responseReader)
}
