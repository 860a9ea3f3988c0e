package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of Carousel parsing; it calls the same Carousel.invoke as
 * AsFeatureCarouselHeaderCarouselReader, so both give matching results.
 */
class CarouselMapper : ResponseFieldMapper<ContentPageQuery.Carousel> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.Carousel = ContentPageQuery.Carousel.invoke(responseReader)
}
