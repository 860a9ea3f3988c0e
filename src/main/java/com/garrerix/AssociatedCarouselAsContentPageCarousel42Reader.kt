/*
 * Exposes AsContentPageCarousel42 parsing as a function object with no state, for places that need
 * a reader-to-AsContentPageCarousel42 function; it calls AsContentPageCarousel42.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssociatedCarouselAsContentPageCarousel42Reader : Function1<ResponseReader,
        ContentPageQuery.AsContentPageCarousel42> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.AsContentPageCarousel42 =
            ContentPageQuery.AsContentPageCarousel42.invoke(reader)
}
