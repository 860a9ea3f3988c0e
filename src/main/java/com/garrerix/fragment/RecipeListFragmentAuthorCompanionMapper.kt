/*
 * Wraps Author.invoke in Apollo's ResponseFieldMapper interface, so code that takes a mapper
 * object can read an Author from a ResponseReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.Author

public class RecipeListFragmentAuthorCompanionMapper : ResponseFieldMapper<Author?> {
  public override fun map(responseReader: ResponseReader): Author? = Author.invoke(responseReader)
}
