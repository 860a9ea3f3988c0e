/*
 * Parses a ContentPageLearningContentFragment from a ResponseReader by passing the reader
 * unchanged to ContentPageLearningContentFragment.invoke, packaged as a Function1 object.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageLearningContentFragment

internal object NodeFragmentsContentPageLearningContentFragmentReader : Function1<ResponseReader,
    ContentPageLearningContentFragment> {
  override fun invoke(reader: ResponseReader): ContentPageLearningContentFragment =
      ContentPageLearningContentFragment.invoke(reader)  
}
