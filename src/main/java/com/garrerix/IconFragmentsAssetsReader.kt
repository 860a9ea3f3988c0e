/*
 * Function object that reads the fragment Assets type from a ResponseReader through Assets.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.Assets

internal object IconFragmentsAssetsReader : (ResponseReader) -> Assets {
  override fun invoke(reader: ResponseReader): Assets =
      Assets.invoke(reader)
}
