/*
 * Builds RecipeFragment.Author.Fragments from the reader for Apollo and exposes the result only as
 * Any.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AuthorFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      RecipeFragment.Author.Fragments(responseReader)
}
