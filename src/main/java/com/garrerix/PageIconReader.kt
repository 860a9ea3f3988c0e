/*
 * Function object that builds a DigitalGuideQuery.Icon from a ResponseReader through Icon.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageIconReader : (ResponseReader) -> DigitalGuideQuery.Icon {
  override fun invoke(reader: ResponseReader): DigitalGuideQuery.Icon =
      DigitalGuideQuery.Icon.invoke(reader)
}
