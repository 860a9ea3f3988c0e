/*
 * Wraps RecipeStepFragment's constructor as a singleton function object, so it can be passed
 * wherever a reader-to-fragment function is expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeStepFragment
import kotlin.jvm.functions.Function1

internal object RecipeStepFragmentReader : Function1<ResponseReader, RecipeStepFragment> {
  override fun invoke(reader: ResponseReader): RecipeStepFragment {
    return RecipeStepFragment(reader)
  }
}
