/*
 * Parses an AsVerticalList4 from a ResponseReader by passing the reader unchanged to
 * AsVerticalList4.invoke, as a Function1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.AsVerticalList4

internal object ModuleAsVerticalList4Reader : Function1<ResponseReader, AsVerticalList4> {
  override fun invoke(reader: ResponseReader): AsVerticalList4 = AsVerticalList4.invoke(reader)  
}
