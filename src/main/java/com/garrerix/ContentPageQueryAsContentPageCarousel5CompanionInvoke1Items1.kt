/*
 * Wraps ContentPageQuery.Items4.invoke as a Function1, turning the reader for one nested object
 * into an Items4 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel5CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items4> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items4 = ContentPageQuery.Items4.invoke(reader)
}
