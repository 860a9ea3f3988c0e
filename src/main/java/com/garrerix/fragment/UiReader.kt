/*
 * Reads the UI by passing the response reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UiReader : Function1<ResponseReader, UserFragment.Ui> {
  override operator fun invoke(reader: ResponseReader): UserFragment.Ui = UserFragment.Ui(reader)
}
