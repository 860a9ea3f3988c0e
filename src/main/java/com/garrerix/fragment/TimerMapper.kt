/*
 * Exposes the timer's invoke factory through the response field mapper interface, turning a reader
 * into a timer.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TimerMapper : ResponseFieldMapper<UserFragment.Timer> {
  override fun map(responseReader: ResponseReader): UserFragment.Timer = UserFragment.Timer.invoke(responseReader)
}
