/*
 * Function object that turns a ResponseReader into a UserFragment.Status by handing the reader to
 * its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentAccessoryStatusReader : Function1<ResponseReader, UserFragment.Status> {
  public override fun invoke(reader: ResponseReader): UserFragment.Status =
      UserFragment.Status(reader)
}
