/*
 * Reads the usage by passing the response reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UsageReader : Function1<ResponseReader, UserFragment.Usage> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Usage = UserFragment.Usage(reader)
}
