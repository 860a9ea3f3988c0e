/*
 * Exposes ContentPageLearningContentFragment.invoke as a stateless singleton function value taking
 * a ResponseReader; whatever that call returns, including null, is returned unchanged.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageLearningContentFragment

internal object Node7LearningContentFragmentReader :
    (ResponseReader) -> ContentPageLearningContentFragment? {
  override fun invoke(reader: ResponseReader): ContentPageLearningContentFragment? =
      ContentPageLearningContentFragment.invoke(reader)
}
