/*
 * Function object that reads the ExitMediaPage fragment from a ResponseReader through
 * ExitMediaPage.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ExitMediaPage

internal object Page1ExitMediaPageReader : (ResponseReader) -> ExitMediaPage {
  override fun invoke(reader: ResponseReader):
      ExitMediaPage = ExitMediaPage.invoke(reader)
}
