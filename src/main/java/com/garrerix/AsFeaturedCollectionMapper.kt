/*
 * Supplies a ResponseFieldMapper for AsFeaturedCollection; map forwards the reader to
 * AsFeaturedCollection.invoke and returns its result without extra checks.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsFeaturedCollectionMapper : ResponseFieldMapper<ContentPageQuery.AsFeaturedCollection> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AsFeaturedCollection =
            ContentPageQuery.AsFeaturedCollection.invoke(responseReader)
}
