package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Provides a ResponseFieldMapper for BackgroundImage whose map hands the reader directly to
 * BackgroundImage.invoke and returns what it builds.
 */
class BackgroundImageMapper : ResponseFieldMapper<ContentPageQuery.BackgroundImage> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.BackgroundImage = ContentPageQuery.BackgroundImage.invoke(responseReader)
}
