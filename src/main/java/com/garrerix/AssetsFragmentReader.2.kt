package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.AssetsFragment

import kotlin.jvm.functions.Function1

/**
 * Stateless singleton, so one shared instance can parse every AssetsFragment.
 */
internal object AssetsFragmentReader : Function1<ResponseReader, AssetsFragment> {
  override fun invoke(reader: ResponseReader): AssetsFragment = AssetsFragment.invoke(reader)
}
