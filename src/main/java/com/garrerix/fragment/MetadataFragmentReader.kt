/*
 * Wraps MetadataFragment.invoke as a function object, so a reader can be passed where a function
 * is expected.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetadataFragmentReader : Function1<ResponseReader, MetadataFragment> {
  override fun invoke(reader: ResponseReader): MetadataFragment = MetadataFragment.invoke(reader)
}
