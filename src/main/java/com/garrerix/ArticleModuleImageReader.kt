/*
 * Turns a ResponseReader into an Image1 by passing it straight to Image1.invoke, adding nothing.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.Image1

internal object ArticleModuleImageReader : Function1<ResponseReader, Image1?> {
 override fun invoke(reader: ResponseReader): Image1? =
            Image1.invoke(reader)
}
