/*
 * Function object that builds a DigitalGuideQuery.Page from a ResponseReader by calling
 * Page.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDigitalGuidePageReader : (ResponseReader) -> DigitalGuideQuery.Page {
  override fun invoke(reader: ResponseReader): DigitalGuideQuery.Page =
      DigitalGuideQuery.Page.invoke(reader)
}
