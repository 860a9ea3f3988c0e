package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps AsContentPageCarousel1 parsing in a singleton function value with no state; each call just
 * forwards the reader to AsContentPageCarousel1.invoke.
 */
internal object CarouselAsContentPageCarousel1Reader : Function1<ResponseReader, ContentPageQuery.AsContentPageCarousel1> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.AsContentPageCarousel1 =
            ContentPageQuery.AsContentPageCarousel1.invoke(reader)
}
