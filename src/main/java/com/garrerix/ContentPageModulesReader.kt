/*
 * Reads one element of the content page's module list: readObject on the list item reader opens
 * the item as an object, and Module.invoke parses it.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentPageModulesReader : Function1<ResponseReader.ListItemReader, ContentPageQuery.Module> {
    override fun invoke(reader: ResponseReader.ListItemReader): ContentPageQuery.Module =
            reader.readObject<ContentPageQuery.Module> { ContentPageQuery.Module.invoke(it) }
}
