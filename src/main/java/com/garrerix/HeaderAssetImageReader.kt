/*
 * Builds an Image from a ResponseReader by delegating directly to Image.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.Image

internal object HeaderAssetImageReader : Function1<ResponseReader, Image?> {
 override fun invoke(reader: ResponseReader): Image? =
            Image.invoke(reader)
}
