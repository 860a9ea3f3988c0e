/*
 * Adapts Image1.invoke to ResponseFieldMapper, so an Image1 can be read wherever a field mapper is
 * required.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.Image1

class Image1Mapper : ResponseFieldMapper<Image1?> {
 override fun map(responseReader: ResponseReader): Image1? = Image1.invoke(responseReader)
}
