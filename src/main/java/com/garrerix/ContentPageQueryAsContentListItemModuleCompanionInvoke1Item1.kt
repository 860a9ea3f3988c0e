/*
 * Wraps ContentPageQuery.Item1.invoke as a Function1, so a reader for one nested object yields a
 * parsed Item1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageQueryAsContentListItemModuleCompanionInvoke1Item1 : Function1<ResponseReader, ContentPageQuery.Item1> {
  override operator fun invoke(reader: ResponseReader): ContentPageQuery.Item1 = ContentPageQuery.Item1.invoke(reader)
}
