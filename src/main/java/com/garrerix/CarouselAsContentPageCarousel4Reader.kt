package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps AsContentPageCarousel4 parsing in a singleton function value with no state; each call just
 * forwards the reader to AsContentPageCarousel4.invoke.
 */
internal object CarouselAsContentPageCarousel4Reader : Function1<ResponseReader, ContentPageQuery.AsContentPageCarousel4> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.AsContentPageCarousel4 =
            ContentPageQuery.AsContentPageCarousel4.invoke(reader)
}
