/*
 * Reads a single HeaderAsset from a ResponseReader; GetLearningContentByIdHeaderAssetsReader
 * applies this object to each list element.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.HeaderAsset

internal object GetLearningContentByIdHeaderAssetReader : Function1<ResponseReader, HeaderAsset> {
 override fun invoke(reader: ResponseReader): HeaderAsset =
            HeaderAsset.invoke(reader)
}
