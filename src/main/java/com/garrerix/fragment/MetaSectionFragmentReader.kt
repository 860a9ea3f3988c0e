/*
 * Wraps MetaSectionFragment.invoke as a function object that turns a reader into that fragment.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetaSectionFragmentReader : Function1<ResponseReader, MetaSectionFragment> {
  override fun invoke(reader: ResponseReader): MetaSectionFragment = MetaSectionFragment.invoke(reader)
}
