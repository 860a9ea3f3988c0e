/*
 * Wraps ContentPageQuery.Items7.invoke as a Function1, turning the reader for one nested object
 * into an Items7 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel42CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items7> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items7 = ContentPageQuery.Items7.invoke(reader)
}
