/*
 * Reads one element of a Step list as a nested object, handing its reader to StepObjectReader; the
 * result may be null.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Step

internal object StepListItemReader : Function1<ResponseReader.ListItemReader, Step?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Step? = reader.readObject {
    StepObjectReader(it)
  }
}
