/*
 * Parses an AsFeaturedCollection from a ResponseReader by passing the reader unchanged to
 * AsFeaturedCollection.invoke, wrapped as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsFeaturedCollection

internal object ModuleAsFeaturedCollectionReader : Function1<ResponseReader,
    AsFeaturedCollection> {
  override fun invoke(reader: ResponseReader): AsFeaturedCollection =
      AsFeaturedCollection.invoke(reader)  
}
