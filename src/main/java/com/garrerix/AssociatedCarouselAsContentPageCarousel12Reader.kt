/*
 * Exposes AsContentPageCarousel12 parsing as a function object with no state, for places that need
 * a reader-to-AsContentPageCarousel12 function; it calls AsContentPageCarousel12.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssociatedCarouselAsContentPageCarousel12Reader : Function1<ResponseReader,
        ContentPageQuery.AsContentPageCarousel12> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.AsContentPageCarousel12 =
            ContentPageQuery.AsContentPageCarousel12.invoke(reader)
}
