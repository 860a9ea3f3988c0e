/*
 * Exposes Profile1's invoke factory through the response field mapper interface, turning a
 * response reader into a Profile1.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Profile1Mapper : ResponseFieldMapper<UserFragment.Profile1> {
  override fun map(responseReader: ResponseReader): UserFragment.Profile1 = UserFragment.Profile1.invoke(responseReader)
}
