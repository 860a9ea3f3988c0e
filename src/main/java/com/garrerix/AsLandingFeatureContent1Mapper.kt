/*
 * Lets Apollo map an AsLandingFeatureContent1 field through the ResponseFieldMapper interface,
 * leaving all field reading to AsLandingFeatureContent1.invoke on the supplied reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsLandingFeatureContent1Mapper : ResponseFieldMapper<ContentPageQuery.AsLandingFeatureContent1> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AsLandingFeatureContent1 =
            ContentPageQuery.AsLandingFeatureContent1.invoke(responseReader)
}
