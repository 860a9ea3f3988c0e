/*
 * Implements ResponseFieldMapper for UserFragment.AuthorsFollowing by handing the response reader
 * directly to the AuthorsFollowing constructor, which builds the value from it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentAuthorsFollowingMapper :
    ResponseFieldMapper<UserFragment.AuthorsFollowing> {
  public override fun map(responseReader: ResponseReader): UserFragment.AuthorsFollowing =
      UserFragment.AuthorsFollowing(responseReader)
}
