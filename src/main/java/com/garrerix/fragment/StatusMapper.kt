/*
 * Exposes the status's invoke factory through the response field mapper interface, turning a
 * reader into a status.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StatusMapper : ResponseFieldMapper<UserFragment.Status> {
  override fun map(responseReader: ResponseReader): UserFragment.Status = UserFragment.Status.invoke(responseReader)
}
