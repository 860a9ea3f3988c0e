package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Gives Apollo a ResponseFieldMapper for the top-level ContentPage object, delegating all field
 * reading to ContentPage.invoke on the reader.
 */
class ContentPageMapper : ResponseFieldMapper<ContentPageQuery.ContentPage> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.ContentPage = ContentPageQuery.ContentPage.invoke(responseReader)
}
