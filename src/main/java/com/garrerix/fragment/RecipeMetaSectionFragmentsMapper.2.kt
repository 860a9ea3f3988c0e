package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The result is typed Any; cast to RecipeMetaSection.Fragments before use.
 */
class RecipeMetaSectionFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      RecipeFragment.RecipeMetaSection.Fragments(responseReader)
}
