/*
 * Reads the versions by handing the response reader straight to their constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VersionsReader : Function1<ResponseReader, UserFragment.Versions> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Versions = UserFragment.Versions(reader)
}
