/*
 * Exposes VideoFragment.invoke as a one-argument function object that builds a VideoFragment from
 * a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VideoFragmentReader : Function1<ResponseReader, VideoFragment> {
  override fun invoke(reader: ResponseReader): VideoFragment = VideoFragment.invoke(reader)
}
