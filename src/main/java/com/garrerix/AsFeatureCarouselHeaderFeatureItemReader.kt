/*
 * Exposes FeatureItem parsing as a function object with no state, handing the response reader
 * unchanged to FeatureItem.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsFeatureCarouselHeaderFeatureItemReader : Function1<ResponseReader, ContentPageQuery.FeatureItem> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.FeatureItem = ContentPageQuery.FeatureItem.invoke(reader)
}
