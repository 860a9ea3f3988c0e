package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets MetadataFragment parsing be passed wherever a plain function of the reader is expected.
 */
internal object MetadataFragmentReader : Function1<ResponseReader, MetadataFragment> {
  override fun invoke(reader: ResponseReader): MetadataFragment = MetadataFragment.invoke(reader)
}
