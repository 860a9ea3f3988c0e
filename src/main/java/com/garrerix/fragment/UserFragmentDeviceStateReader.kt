/*
 * Function object that builds UserFragment.State from a ResponseReader by handing the reader to
 * its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentDeviceStateReader : Function1<ResponseReader, UserFragment.State> {
  public override fun invoke(reader: ResponseReader): UserFragment.State =
      UserFragment.State(reader)
}
