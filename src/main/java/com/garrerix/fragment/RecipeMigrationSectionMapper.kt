/*
 * Adapts RecipeMigrationSectionReader to Apollo's mapper interface, producing a
 * RecipeFragment.RecipeMigrationSection typed as Any.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeMigrationSectionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      RecipeMigrationSectionReader(responseReader)
}
