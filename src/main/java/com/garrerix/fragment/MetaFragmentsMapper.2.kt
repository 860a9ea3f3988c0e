package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads only the Fragments part of _Meta by delegating to its companion invoke.
 */
public class MetaFragmentsMapper : ResponseFieldMapper<RecipeFragment._Meta.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeFragment._Meta.Fragments =
      RecipeFragment._Meta.Fragments.invoke(responseReader)
}
