/*
 * Singleton function object that builds a GetDigitalGuide by passing the given ResponseReader
 * straight to GetDigitalGuide.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataGetDigitalGuideReader : (ResponseReader) -> DigitalGuideQuery.GetDigitalGuide {
  override fun invoke(reader: ResponseReader):
      DigitalGuideQuery.GetDigitalGuide = DigitalGuideQuery.GetDigitalGuide.invoke(reader)
}
