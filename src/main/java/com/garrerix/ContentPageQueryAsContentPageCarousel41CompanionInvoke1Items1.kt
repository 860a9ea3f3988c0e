/*
 * Wraps ContentPageQuery.Items3.invoke as a Function1, turning the reader for one nested object
 * into an Items3 value.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentPageCarousel41CompanionInvoke1Items1 : Function1<ResponseReader, ContentPageQuery.Items3> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Items3 = ContentPageQuery.Items3.invoke(reader)
}
