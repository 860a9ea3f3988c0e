/*
 * Function object that builds a FragLearnContentCarousel1 fragment from a ResponseReader by
 * delegating entirely to FragLearnContentCarousel1.invoke and returning its nullable result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.FragLearnContentCarousel1

internal object ContentCarouselFragmentsFragLearnContentCarousel1Reader : Function1<ResponseReader, FragLearnContentCarousel1?> {
 override fun invoke(reader: ResponseReader): FragLearnContentCarousel1? =
            FragLearnContentCarousel1.invoke(reader)
}
