/*
 * Exposes the versions' invoke factory through the response field mapper interface, turning a
 * response reader into versions.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VersionsMapper : ResponseFieldMapper<UserFragment.Versions> {
  override fun map(responseReader: ResponseReader): UserFragment.Versions = UserFragment.Versions.invoke(responseReader)
}
