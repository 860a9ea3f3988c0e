/*
 * Exposes the profile's invoke factory through the response field mapper interface, turning a
 * response reader into a profile.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileMapper : ResponseFieldMapper<UserFragment.Profile> {
  override fun map(responseReader: ResponseReader): UserFragment.Profile = UserFragment.Profile.invoke(responseReader)
}
