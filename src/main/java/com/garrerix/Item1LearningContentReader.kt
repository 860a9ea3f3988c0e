/*
 * Forwards the ResponseReader to ContentPageLearningContentFragment.invoke; its body matches
 * FeatureItemLearningContentReader and differs only in the object's name.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageLearningContentFragment

object Item1LearningContentReader : Function1<ResponseReader, ContentPageLearningContentFragment> {
  override operator fun invoke(responseReader: ResponseReader):
      ContentPageLearningContentFragment = ContentPageLearningContentFragment.invoke(responseReader)
}
