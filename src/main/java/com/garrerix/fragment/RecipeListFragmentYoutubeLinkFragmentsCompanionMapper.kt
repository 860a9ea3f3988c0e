/*
 * Exposes YoutubeLink.Fragments.invoke through Apollo's ResponseFieldMapper interface. map passes
 * the reader straight through and returns the Fragments value that invoke builds.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.YoutubeLink.Fragments

public class RecipeListFragmentYoutubeLinkFragmentsCompanionMapper :
    ResponseFieldMapper<Fragments?> {
  public override fun map(responseReader: ResponseReader): Fragments? =
      Fragments.invoke(responseReader)
}
