/*
 * Reads the user fragment's features by handing the response reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FeaturesReader : Function1<ResponseReader, UserFragment.Features> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Features = UserFragment.Features(reader)
}
