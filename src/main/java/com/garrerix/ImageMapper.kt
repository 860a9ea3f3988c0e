/*
 * Adapts Image.invoke to ResponseFieldMapper, so an Image can be read wherever a field mapper is
 * required.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.Image

class ImageMapper : ResponseFieldMapper<Image?> {
 override fun map(responseReader: ResponseReader): Image? = Image.invoke(responseReader)
}
