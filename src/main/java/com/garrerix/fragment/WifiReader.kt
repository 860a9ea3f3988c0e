/*
 * Reads the wifi by passing the response reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WifiReader : Function1<ResponseReader, UserFragment.Wifi> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Wifi = UserFragment.Wifi(reader)
}
