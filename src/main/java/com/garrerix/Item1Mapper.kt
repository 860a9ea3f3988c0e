/*
 * Implements ResponseFieldMapper for ContentPageQuery.Item1 by delegating map to Item1.invoke with
 * the reader it receives.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Item1Mapper : ResponseFieldMapper<ContentPageQuery.Item1> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Item1 =
      ContentPageQuery.Item1.invoke(responseReader)
}
