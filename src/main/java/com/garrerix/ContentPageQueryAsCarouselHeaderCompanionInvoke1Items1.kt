/*
 * Reads one list element as a nested object and hands that object's reader to the Items11 step,
 * which builds the Item.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsCarouselHeaderCompanionInvoke1Items1 : Function1<ResponseReader.ListItemReader, ContentPageQuery.Item> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Item = reader.readObject<ContentPageQuery.Item> { reader ->
    ContentPageQueryAsCarouselHeaderCompanionInvoke1Items11.invoke(reader)
  }
}
