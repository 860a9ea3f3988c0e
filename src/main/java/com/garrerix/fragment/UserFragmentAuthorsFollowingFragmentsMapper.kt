/*
 * Implements ResponseFieldMapper for UserFragment.AuthorsFollowing.Fragments and leaves all field
 * reading to the Fragments constructor, which receives the response reader unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentAuthorsFollowingFragmentsMapper :
    ResponseFieldMapper<UserFragment.AuthorsFollowing.Fragments> {
  public override fun map(responseReader: ResponseReader): UserFragment.AuthorsFollowing.Fragments =
      UserFragment.AuthorsFollowing.Fragments(responseReader)
}
