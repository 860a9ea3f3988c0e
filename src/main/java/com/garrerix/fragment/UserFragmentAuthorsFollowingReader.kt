/*
 * Function object that builds UserFragment.AuthorsFollowing from a ResponseReader via its
 * constructor, the same construction UserFragmentAuthorsFollowingMapper performs.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentAuthorsFollowingReader :
    Function1<ResponseReader, UserFragment.AuthorsFollowing> {
  public override fun invoke(reader: ResponseReader): UserFragment.AuthorsFollowing =
      UserFragment.AuthorsFollowing(reader)
}
