/*
 * Exposes the state's invoke factory through the response field mapper interface, turning a reader
 * into a state.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StateMapper : ResponseFieldMapper<UserFragment.State> {
  override fun map(responseReader: ResponseReader): UserFragment.State = UserFragment.State.invoke(responseReader)
}
