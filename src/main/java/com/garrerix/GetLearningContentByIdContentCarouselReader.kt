/*
 * Reads a single ContentCarousel from a ResponseReader;
 * GetLearningContentByIdContentCarouselsReader passes this object to readObject for each list
 * element.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ContentCarousel

internal object GetLearningContentByIdContentCarouselReader : Function1<ResponseReader, ContentCarousel> {
 override fun invoke(reader: ResponseReader): ContentCarousel =
            ContentCarousel.invoke(reader)
}
