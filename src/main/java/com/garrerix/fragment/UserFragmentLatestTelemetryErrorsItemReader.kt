/*
 * Reads one element of the errors list by opening the item as a nested object and delegating its
 * reader to UserFragmentLatestTelemetryErrorReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentLatestTelemetryErrorsItemReader :
    Function1<ResponseReader.ListItemReader, UserFragment.Error> {
  public override fun invoke(reader: ResponseReader.ListItemReader): UserFragment.Error =
      reader.readObject { reader_ ->
          UserFragmentLatestTelemetryErrorReader(reader_)
        }
}
