/*
 * Wraps ContentPageQuery.Items.invoke as a Function1, turning the reader for one nested object
 * into an Items value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel1CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items = ContentPageQuery.Items.invoke(reader)
}
