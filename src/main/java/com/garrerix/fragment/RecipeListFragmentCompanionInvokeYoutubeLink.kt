/*
 * A singleton function object that passes its ResponseReader to YoutubeLink.invoke and returns the
 * resulting YoutubeLink unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeListFragment.YoutubeLink

internal object RecipeListFragmentCompanionInvokeYoutubeLink : Function1<ResponseReader,
    YoutubeLink> {
  public override fun invoke(reader: ResponseReader): YoutubeLink = YoutubeLink.invoke(reader)
}
