/*
 * Builds one Node6 from a ResponseReader by passing it unchanged to Node6.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node6

internal object Items6NodeReader : Function1<ResponseReader, Node6> {
  override fun invoke(reader: ResponseReader): Node6 = Node6.invoke(reader)  
}
