/*
 * Singleton function that builds a ContentPageLearningContentFragment from a ResponseReader by
 * delegating to the fragment's invoke factory, adding no parsing of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageLearningContentFragment

internal object ContentPageLearningContentFragmentReader : Function1<ResponseReader, ContentPageLearningContentFragment> {
  override fun invoke(reader: ResponseReader): ContentPageLearningContentFragment =
      ContentPageLearningContentFragment.invoke(reader)
}
