/*
 * Wraps ContentPageQuery.Items2.invoke as a Function1, turning the reader for one nested object
 * into an Items2 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel11CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items2> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items2 = ContentPageQuery.Items2.invoke(reader)
}
