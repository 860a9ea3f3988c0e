package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets StepFragment parsing be passed wherever a plain function of the reader is expected.
 */
internal object StepFragmentReader : Function1<ResponseReader, StepFragment> {
  override fun invoke(reader: ResponseReader): StepFragment = StepFragment.invoke(reader)
}
