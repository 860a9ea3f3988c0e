/*
 * Function object that builds UserFragment.Error from a ResponseReader; the errors list item
 * reader calls it for each element.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentLatestTelemetryErrorReader :
    Function1<ResponseReader, UserFragment.Error> {
  public override fun invoke(reader: ResponseReader): UserFragment.Error =
      UserFragment.Error(reader)
}
