/*
 * Supplies a ResponseFieldMapper for AsVerticalList4; instances hold no state, and map delegates
 * entirely to AsVerticalList4.invoke on the given reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsVerticalList4Mapper : ResponseFieldMapper<ContentPageQuery.AsVerticalList4> {
    override fun map(responseReader: ResponseReader): ContentPageQuery.AsVerticalList4 =
            ContentPageQuery.AsVerticalList4.invoke(responseReader)
}
