/*
 * Exposes Fragments.invoke as a ResponseFieldMapper, so the carousel's Fragments can be read
 * wherever that interface is expected; a null result passes through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.LearningDetailsQuery.ContentCarousel.Fragments

class ContentCarouselFragmentsMapper : ResponseFieldMapper<Fragments?> {
    override fun map(responseReader: ResponseReader): Fragments? = Fragments.invoke(responseReader)
}
