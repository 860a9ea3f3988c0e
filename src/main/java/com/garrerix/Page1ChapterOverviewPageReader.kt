/*
 * Function object that reads the ChapterOverviewPage fragment from a ResponseReader through
 * ChapterOverviewPage.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ChapterOverviewPage

internal object Page1ChapterOverviewPageReader : (ResponseReader) -> ChapterOverviewPage
    {
  override fun invoke(reader: ResponseReader):
      ChapterOverviewPage = ChapterOverviewPage.invoke(reader)
}
