/*
 * Reads one content carousel list element by passing GetLearningContentByIdContentCarouselReader
 * to readObject, with the element type given explicitly as ContentCarousel.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ContentCarousel

internal object GetLearningContentByIdContentCarouselsReader : Function1<ResponseReader.ListItemReader, ContentCarousel?> {
 override fun invoke(reader: ResponseReader.ListItemReader): ContentCarousel? =
            reader.readObject<ContentCarousel>(GetLearningContentByIdContentCarouselReader)
 }
