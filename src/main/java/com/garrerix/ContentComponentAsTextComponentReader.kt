/*
 * Function object that turns a ResponseReader into an AsTextComponent, for use where a reader
 * lambda is required.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.AsTextComponent

internal object ContentComponentAsTextComponentReader : (ResponseReader) -> AsTextComponent {
  override fun invoke(reader: ResponseReader): AsTextComponent = AsTextComponent(reader)
}
