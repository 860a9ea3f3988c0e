/*
 * Reads one timer from a list entry by reading that entry as an object with the timer reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TimerListItemReader : Function1<ResponseReader.ListItemReader, UserFragment.Timer> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): UserFragment.Timer =
      reader.readObject(TimerReader)
}
