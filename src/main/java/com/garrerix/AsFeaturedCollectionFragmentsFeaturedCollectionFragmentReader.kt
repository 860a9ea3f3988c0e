/*
 * Wraps FeaturedCollectionFragment parsing in a singleton with no state, so it can be passed
 * wherever a (ResponseReader) -> FeaturedCollectionFragment function is expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.FeaturedCollectionFragment

internal object AsFeaturedCollectionFragmentsFeaturedCollectionFragmentReader : Function1<ResponseReader,
        FeaturedCollectionFragment> {
    override fun invoke(reader: ResponseReader): FeaturedCollectionFragment =
            FeaturedCollectionFragment.invoke(reader)
}
