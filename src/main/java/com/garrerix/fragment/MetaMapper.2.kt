package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Apollo mapper for _Meta; all parsing is left to its companion invoke.
 */
public class MetaMapper : ResponseFieldMapper<RecipeFragment._Meta> {
  override fun map(responseReader: ResponseReader): RecipeFragment._Meta =
      RecipeFragment._Meta.invoke(responseReader)
}
