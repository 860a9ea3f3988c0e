/*
 * Implements ResponseFieldMapper for ContentPageQuery.Item.Fragments; map hands the reader to
 * Item.Fragments.invoke and returns the result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ItemFragmentsMapper : ResponseFieldMapper<ContentPageQuery.Item.Fragments> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Item.Fragments =
      ContentPageQuery.Item.Fragments.invoke(responseReader)
}
