/*
 * Reads a Profile1 by handing the response reader straight to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Profile1Reader : Function1<ResponseReader, UserFragment.Profile1> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Profile1 = UserFragment.Profile1(reader)
}
