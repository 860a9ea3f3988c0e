package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton function object that parses a Header by delegating the reader to Header.invoke.
 */
internal object ContentPageHeaderReader : Function1<ResponseReader, ContentPageQuery.Header> {
    override fun invoke(reader: ResponseReader): ContentPageQuery.Header = ContentPageQuery.Header.invoke(reader)
}
