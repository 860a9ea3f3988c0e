/*
 * Singleton function that reads a RatingAverageInfoFragment from the fragment package by passing
 * the reader unchanged to its invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RatingAverageInfoFragment

import kotlin.jvm.functions.Function1

internal object RatingAverageInfoFragmentReader : Function1<ResponseReader, RatingAverageInfoFragment> {
  override fun invoke(reader: ResponseReader): RatingAverageInfoFragment =
      RatingAverageInfoFragment.invoke(reader)
}
