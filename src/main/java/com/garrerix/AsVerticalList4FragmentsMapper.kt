/*
 * Implements ResponseFieldMapper for the Fragments holder of AsVerticalList4, passing the reader
 * unchanged to Fragments.invoke, which builds and returns the result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsVerticalList4FragmentsMapper : ResponseFieldMapper<ContentPageQuery.AsVerticalList4.Fragments> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AsVerticalList4.Fragments =
            ContentPageQuery.AsVerticalList4.Fragments.invoke(responseReader)
}
