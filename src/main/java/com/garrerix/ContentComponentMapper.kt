/*
 * Fits ContentComponent parsing to the Apollo ResponseFieldMapper interface by passing the reader
 * unchanged to its companion invoke, adding no behaviour.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.ContentComponent

public class ContentComponentMapper : ResponseFieldMapper<ContentComponent> {
  override fun map(responseReader: ResponseReader) =
      ContentComponent.invoke(responseReader)
}
