/*
 * Makes FeaturedImage parsing a function object with no state, delegating every call to
 * FeaturedImage.invoke with the supplied reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsLandingFeatureContent1FeaturedImageReader : Function1<ResponseReader, ContentPageQuery.FeaturedImage> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.FeaturedImage = ContentPageQuery.FeaturedImage.invoke(reader)
}
