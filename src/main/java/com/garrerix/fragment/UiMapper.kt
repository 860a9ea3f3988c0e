/*
 * Exposes the UI's invoke factory through the response field mapper interface, turning a reader
 * into a UI.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UiMapper : ResponseFieldMapper<UserFragment.Ui> {
  override fun map(responseReader: ResponseReader): UserFragment.Ui = UserFragment.Ui.invoke(responseReader)
}
