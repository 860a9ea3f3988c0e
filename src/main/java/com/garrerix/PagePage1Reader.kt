/*
 * Function object that builds a DigitalGuideQuery.Page1 from a ResponseReader through
 * Page1.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object PagePage1Reader : (ResponseReader) -> DigitalGuideQuery.Page1 {
  override fun invoke(reader: ResponseReader): DigitalGuideQuery.Page1 =
      DigitalGuideQuery.Page1.invoke(reader)
}
