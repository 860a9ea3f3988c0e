/*
 * Function object that reads the ExitBulletPage fragment from a ResponseReader through
 * ExitBulletPage.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.ExitBulletPage

internal object Page1ExitBulletPageReader : (ResponseReader) -> ExitBulletPage {
  override fun invoke(reader: ResponseReader):
      ExitBulletPage = ExitBulletPage.invoke(reader)
}
