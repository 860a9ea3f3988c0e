/*
 * Reads one element of the accessories list by opening the item as a nested object and delegating
 * its reader to UserFragmentLatestTelemetryAccessoryReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentLatestTelemetryAccessoriesItemReader :
    Function1<ResponseReader.ListItemReader, UserFragment.Accessory> {
  public override fun invoke(reader: ResponseReader.ListItemReader): UserFragment.Accessory =
      reader.readObject { reader_ ->
          UserFragmentLatestTelemetryAccessoryReader(reader_)
        }
}
