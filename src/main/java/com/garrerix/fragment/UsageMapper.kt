/*
 * Exposes the usage's invoke factory through the response field mapper interface, turning a reader
 * into a usage.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UsageMapper : ResponseFieldMapper<UserFragment.Usage> {
  override fun map(responseReader: ResponseReader): UserFragment.Usage = UserFragment.Usage.invoke(responseReader)
}
