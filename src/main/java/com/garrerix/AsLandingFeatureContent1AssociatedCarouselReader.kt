/*
 * Provides AssociatedCarousel parsing as a singleton function value that forwards each call to
 * AssociatedCarousel.invoke with the given reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsLandingFeatureContent1AssociatedCarouselReader : Function1<ResponseReader, ContentPageQuery.AssociatedCarousel> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.AssociatedCarousel = ContentPageQuery.AssociatedCarousel.invoke(reader)
}
