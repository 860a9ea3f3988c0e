/*
 * Reads one header asset list element by passing GetLearningContentByIdHeaderAssetReader to
 * readObject, giving back a nullable HeaderAsset.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.HeaderAsset

internal object GetLearningContentByIdHeaderAssetsReader : Function1<ResponseReader.ListItemReader, HeaderAsset?> {
 override fun invoke(reader: ResponseReader.ListItemReader): HeaderAsset? =
            reader.readObject(GetLearningContentByIdHeaderAssetReader)
 }
