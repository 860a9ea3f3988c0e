/*
 * Wraps ContentPageQuery.BackgroundImage.invoke as a Function1, so the reader for a nested object
 * yields a parsed BackgroundImage.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageHeader3CompanionInvoke1BackgroundImage1 :
    Function1<ResponseReader, ContentPageQuery.BackgroundImage> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.BackgroundImage =
      ContentPageQuery.BackgroundImage.invoke(reader)
}
