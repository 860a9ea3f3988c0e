/*
 * Function object that builds a FragContentCarousel5 from a ResponseReader by passing the reader
 * to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentAuthorsFollowingFragContentCarousel5Reader :
    Function1<ResponseReader, FragContentCarousel5> {
  public override fun invoke(reader: ResponseReader): FragContentCarousel5 =
      FragContentCarousel5(reader)
}
