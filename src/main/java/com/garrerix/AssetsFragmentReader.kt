/*
 * Wraps AssetsFragment parsing as a Kotlin function that takes a ResponseReader and returns the
 * parsed fragment.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.AssetsFragment

internal object AssetsFragmentReader : Function1<ResponseReader, AssetsFragment> {
  
  override fun invoke(reader: ResponseReader): AssetsFragment = AssetsFragment.invoke(reader)
}
