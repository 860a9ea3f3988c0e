/*
 * Exposes HeaderAsset.invoke through the ResponseFieldMapper interface; map returns that call's
 * nullable result unchanged.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.HeaderAsset

class HeaderAssetMapper : ResponseFieldMapper<HeaderAsset?> {
  override fun map(responseReader: ResponseReader): HeaderAsset? = HeaderAsset.invoke(responseReader)
 }
