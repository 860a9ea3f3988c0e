/*
 * A singleton function object that hands its ResponseReader to MetadataFragment.invoke and returns
 * the resulting MetadataFragment unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeListFragmentMetaFragmentsCompanionInvokeMetadataFragment :
    Function1<ResponseReader, MetadataFragment> {
  public override fun invoke(reader: ResponseReader): MetadataFragment =
      MetadataFragment.invoke(reader)
}
