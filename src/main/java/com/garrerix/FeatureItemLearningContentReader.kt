/*
 * Reads a ContentPageLearningContentFragment for a feature item by forwarding the ResponseReader
 * to that fragment's invoke, keeping no state of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageLearningContentFragment

object FeatureItemLearningContentReader : Function1<ResponseReader, ContentPageLearningContentFragment> {
  override operator fun invoke(responseReader: ResponseReader):
      ContentPageLearningContentFragment = ContentPageLearningContentFragment.invoke(responseReader)
}
