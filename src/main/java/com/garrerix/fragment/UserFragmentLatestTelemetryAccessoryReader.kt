/*
 * Function object that builds UserFragment.Accessory from a ResponseReader; the accessories list
 * item reader calls it for each nested object.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentLatestTelemetryAccessoryReader :
    Function1<ResponseReader, UserFragment.Accessory> {
  public override fun invoke(reader: ResponseReader): UserFragment.Accessory =
      UserFragment.Accessory(reader)
}
