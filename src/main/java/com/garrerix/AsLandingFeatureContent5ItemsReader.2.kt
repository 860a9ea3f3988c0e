package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function value for Items5.invoke; the object is stateless and shared across calls.
 */
internal object AsLandingFeatureContent5ItemsReader : Function1<ResponseReader, ContentPageQuery.Items5> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.Items5 = ContentPageQuery.Items5.invoke(reader)
}
