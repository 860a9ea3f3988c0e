/*
 * Implements ResponseFieldMapper for ContentPageQuery.Item1.Fragments, with map simply delegating
 * to Item1.Fragments.invoke on the same reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Item1FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Item1.Fragments> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Item1.Fragments =
      ContentPageQuery.Item1.Fragments.invoke(responseReader)
}
