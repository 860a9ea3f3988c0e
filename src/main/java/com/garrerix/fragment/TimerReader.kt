/*
 * Reads a timer by passing the response reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TimerReader : Function1<ResponseReader, UserFragment.Timer> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Timer = UserFragment.Timer(reader)
}
