/*
 * Wraps ContentPageQuery.Item.invoke as a Function1 value, so the list-element reader can pass its
 * object reader straight through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsCarouselHeaderCompanionInvoke1Items11 : Function1<ResponseReader, ContentPageQuery.Item> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Item = ContentPageQuery.Item.invoke(reader)
}
