/*
 * Wraps ContentPageQuery.Items6.invoke as a Function1, turning the reader for one nested object
 * into an Items6 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel12CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items6> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items6 = ContentPageQuery.Items6.invoke(reader)
}
