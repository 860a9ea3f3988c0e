/*
 * Reads the user fragment's error stats by passing the response reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ErrorStatsReader : Function1<ResponseReader, UserFragment.ErrorStats> {
  override operator fun invoke(reader: ResponseReader): UserFragment.ErrorStats = UserFragment.ErrorStats(reader)
}
