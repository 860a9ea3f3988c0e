/*
 * Function object that turns a ResponseReader into a UserFragment.Profile by handing the reader to
 * its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentAccessoryProfileReader :
    Function1<ResponseReader, UserFragment.Profile> {
  public override fun invoke(reader: ResponseReader): UserFragment.Profile =
      UserFragment.Profile(reader)
}
