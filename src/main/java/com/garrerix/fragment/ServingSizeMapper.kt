/*
 * Adapts RecipeFragment.ServingSize.invoke to Apollo's ResponseFieldMapper, so each map call reads
 * one ServingSize from the given reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ServingSizeMapper : ResponseFieldMapper<RecipeFragment.ServingSize> {
  override fun map(responseReader: ResponseReader): RecipeFragment.ServingSize =
      RecipeFragment.ServingSize.invoke(responseReader)
}
