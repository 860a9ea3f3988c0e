/*
 * Exposes ContentCarousel.invoke through the ResponseFieldMapper interface; map returns whatever
 * that call yields, null included, without further checks.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ContentCarousel

class ContentCarouselMapper : ResponseFieldMapper<ContentCarousel?> {
    override fun map(responseReader: ResponseReader): ContentCarousel? = ContentCarousel.invoke(responseReader)
}
