package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of AssociatedCarousel parsing; it calls the same AssociatedCarousel.invoke as
 * AsLandingFeatureContent1AssociatedCarouselReader, so both give matching results.
 */
class AssociatedCarouselMapper : ResponseFieldMapper<ContentPageQuery.AssociatedCarousel> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AssociatedCarousel =
            ContentPageQuery.AssociatedCarousel.invoke(responseReader)
}
