/*
 * Exposes ServingSizesFragment.invoke as a one-argument function object that reads the fragment
 * from a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ServingSizesFragmentReader : Function1<ResponseReader, ServingSizesFragment> {
  override fun invoke(reader: ResponseReader): ServingSizesFragment = ServingSizesFragment.invoke(reader)
}
