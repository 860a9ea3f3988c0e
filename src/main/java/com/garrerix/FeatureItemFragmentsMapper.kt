/*
 * Implements ResponseFieldMapper for a FeatureItem's fragments, leaving all reading to
 * ContentPageQuery.FeatureItem.Fragments.invoke on the same reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FeatureItemFragmentsMapper : ResponseFieldMapper<ContentPageQuery.FeatureItem.Fragments> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.FeatureItem.Fragments =
      ContentPageQuery.FeatureItem.Fragments.invoke(responseReader)
}
