/*
 * Turns ContentPageQuery.Carousel parsing into a singleton function value that passes the reader
 * straight to Carousel.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsFeatureCarouselHeaderCarouselReader : Function1<ResponseReader, ContentPageQuery.Carousel> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.Carousel = ContentPageQuery.Carousel.invoke(reader)
}
