/*
 * Gives Apollo a ResponseFieldMapper for the Fragments holder of AsFeaturedCollection; map reads
 * nothing itself and delegates to Fragments.invoke on the same reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsFeaturedCollectionFragmentsMapper : ResponseFieldMapper<ContentPageQuery.AsFeaturedCollection.Fragments> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AsFeaturedCollection.Fragments =
            ContentPageQuery.AsFeaturedCollection.Fragments.invoke(responseReader)
}
