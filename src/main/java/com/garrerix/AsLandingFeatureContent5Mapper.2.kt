package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of AsLandingFeatureContent5.invoke; its results match calling invoke directly.
 */
class AsLandingFeatureContent5Mapper : ResponseFieldMapper<ContentPageQuery.AsLandingFeatureContent5> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AsLandingFeatureContent5 =
            ContentPageQuery.AsLandingFeatureContent5.invoke(responseReader)
}
