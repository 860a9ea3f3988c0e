/*
 * Builds one Node7 from a ResponseReader by passing it unchanged to Node7.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node7

internal object Items7NodeReader : Function1<ResponseReader, Node7> {
  override fun invoke(reader: ResponseReader): Node7 = Node7.invoke(reader)  
}
