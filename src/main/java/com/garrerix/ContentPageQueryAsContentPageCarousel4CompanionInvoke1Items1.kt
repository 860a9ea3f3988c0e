/*
 * Wraps ContentPageQuery.Items1.invoke as a Function1, turning the reader for one nested object
 * into an Items1 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel4CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items1> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items1 = ContentPageQuery.Items1.invoke(reader)
}
