/*
 * Wraps StepFragment.invoke as a function object from a reader to a StepFragment.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StepFragmentReader : Function1<ResponseReader, StepFragment> {
  override fun invoke(reader: ResponseReader): StepFragment = StepFragment.invoke(reader)
}
