/*
 * Exposes the wifi's invoke factory through the response field mapper interface, turning a reader
 * into a wifi.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WifiMapper : ResponseFieldMapper<UserFragment.Wifi> {
  override fun map(responseReader: ResponseReader): UserFragment.Wifi = UserFragment.Wifi.invoke(responseReader)
}
