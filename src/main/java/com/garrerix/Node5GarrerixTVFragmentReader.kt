package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ContentPageGarrerixTVFragment

/**
 * Stateless singleton that reuses ContentPageGarrerixTVFragment.invoke as a plain function value.
 */
internal object Node5GarrerixTVFragmentReader : (ResponseReader) -> ContentPageGarrerixTVFragment? {
  override fun invoke(reader: ResponseReader): ContentPageGarrerixTVFragment? =
      ContentPageGarrerixTVFragment.invoke(reader)
}
