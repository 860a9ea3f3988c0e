package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageGarrerixTVFragment

/**
 * Singleton reader that builds ContentPageGarrerixTVFragment from the response through its invoke
 * factory.
 */
internal object ContentPageGarrerixTVFragmentReader : Function1<ResponseReader, ContentPageGarrerixTVFragment> {
  override fun invoke(reader: ResponseReader): ContentPageGarrerixTVFragment = ContentPageGarrerixTVFragment.invoke(reader)
}
