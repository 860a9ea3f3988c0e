/*
 * A singleton function object that passes its ResponseReader to VideoFragment.invoke and returns
 * the resulting VideoFragment unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeListFragmentYoutubeLinkFragmentsCompanionInvokeVideoFragment :
    Function1<ResponseReader, VideoFragment> {
  public override fun invoke(reader: ResponseReader): VideoFragment = VideoFragment.invoke(reader)
}
