/*
 * Wraps RecipeFragment.ServingSize.Fragments.invoke as an Apollo ResponseFieldMapper, for callers
 * that need a mapper object rather than a function.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ServingSizeFragmentsMapper : ResponseFieldMapper<RecipeFragment.ServingSize.Fragments> {
  /**
   * Holds no state, so one instance can serve any number of readers.
   */
  override fun map(responseReader: ResponseReader): RecipeFragment.ServingSize.Fragments =
      RecipeFragment.ServingSize.Fragments.invoke(responseReader)
}
